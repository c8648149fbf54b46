/*
 * Scales every 30.0F float literal in LevelRenderer.renderSky by the current strength.
 */
package dev.sunburn.mixin;

import dev.sunburn.client.ClientSunBurnState;

import net.minecraft.client.renderer.LevelRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

/**
 * Размер диска солнца растёт вместе с силой эффекта.
 */
@Mixin(LevelRenderer.class)
public abstract class LevelRendererSunMixin {
    @ModifyConstant(method = "renderSky", constant = @Constant(floatValue = 30.0F))
    private float sunburn$scaleSun(float original) {
        // The factor runs from 1.0 to 1.7; at full strength 30 becomes 51.
        return original * (1.0F + ClientSunBurnState.get() * 0.70F);
    }
}
