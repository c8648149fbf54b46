/*
 * Creates a deferred register for mob effects in the mod's namespace and adds a beneficial
 * sun_shield effect. The effect exists only after the mod entry point attaches this register to
 * the mod bus.
 */
package dev.sunburn;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class SunBurnEffects {
    public static final DeferredRegister<MobEffect> EFFECTS =
            DeferredRegister.create(Registries.MOB_EFFECT, SunBurn.MOD_ID);

    public static final DeferredHolder<MobEffect, MobEffect> SUN_SHIELD =
            EFFECTS.register("sun_shield", () -> new MobEffect(MobEffectCategory.BENEFICIAL, 0xFF7A00) {});

    private SunBurnEffects() {
    }
}
