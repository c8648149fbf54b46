package dev.sunburn.mixin;

import dev.sunburn.SunBurnEvents;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.GrassBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Под палящим солнцем случайные тики травы отменяются, и она не разрастается.
 */
@Mixin(GrassBlock.class)
public abstract class GrassSpreadMixin {
    /**
     * Cancelling at HEAD skips this block's entire random tick, not only spreading. It runs
     * server-side only, since the method receives a ServerLevel.
     */
    @Inject(method = "randomTick", at = @At("HEAD"), cancellable = true)
    private void sunburn$stopSpread(BlockState state, ServerLevel level, BlockPos pos,
                                    RandomSource random, CallbackInfo ci) {
        if (SunBurnEvents.isBurning(level)) ci.cancel();
    }
}
