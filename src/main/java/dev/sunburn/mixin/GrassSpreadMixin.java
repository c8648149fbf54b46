package dev.sunburn.mixin;

import dev.sunburn.SunBurnEvents;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SpreadingSnowyDirtBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Под палящим солнцем случайные тики травы отменяются, и она не разрастается.
 */
@Mixin(SpreadingSnowyDirtBlock.class)
public abstract class GrassSpreadMixin {
    /**
     * Cancelling at HEAD skips this block's entire random tick, not only spreading. It runs
     * server-side only, since the method receives a ServerLevel. Grass inherits the method, so it
     * is injected into the parent and kept to grass.
     */
    @Inject(method = "randomTick", at = @At("HEAD"), cancellable = true)
    private void sunburn$stopSpread(BlockState state, ServerLevel level, BlockPos pos,
                                    RandomSource random, CallbackInfo ci) {
        if (state.is(Blocks.GRASS_BLOCK) && SunBurnEvents.isBurning(level)) ci.cancel();
    }
}
