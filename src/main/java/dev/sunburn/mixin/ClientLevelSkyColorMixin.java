/*
 * Post-processes the sky color that ClientLevel.getSkyColor returns on the client, blending it
 * toward orange by the current smoothed strength.
 */
package dev.sunburn.mixin;

import dev.sunburn.client.ClientSunBurnState;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Сдвигаем цвет неба в сторону оранжевого пропорционально текущей силе эффекта.
 */
@Mixin(ClientLevel.class)
public abstract class ClientLevelSkyColorMixin {
    @Inject(method = "getSkyColor", at = @At("RETURN"), cancellable = true)
    private void sunburn$orangeSky(Vec3 cameraPos, float partialTick,
                                   CallbackInfoReturnable<Vec3> cir) {
        // Blend weight caps at 0.86; at full strength a red of 0.5 becomes 0.5 + 0.5 × 0.86 =
        // 0.93.
        float p = ClientSunBurnState.get() * 0.86F;
        // Near zero the returned color is left unchanged.
        if (p <= 0.001F) return;
        Vec3 base = cir.getReturnValue();
        // Тянем к оранжевому (1.0, 0.49, 0.06).
        cir.setReturnValue(new Vec3(
                base.x + (1.00 - base.x) * p,   // red: 1.0
                base.y + (0.49 - base.y) * p,   // green: 0.49
                base.z + (0.06 - base.z) * p)); // blue: 0.06
    }
}
