/*
 * Registers two potions in the sunburn namespace that give the sun shield effect, which exempts
 * players from sunburn damage.
 */
package dev.sunburn;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.alchemy.Potion;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class SunBurnPotions {
	public static final DeferredRegister<Potion> POTIONS = DeferredRegister.create(Registries.POTION, "sunburn");

	/**
	 * Durations are in ticks at 20 per second, so this gives 90 seconds.
	 */
	public static final DeferredHolder<Potion, Potion> SUN_PROTECTION = POTIONS.register("sun_protection",
			() -> new Potion(new MobEffectInstance(SunBurnEffects.SUN_SHIELD, 20 * 90)));
	/**
	 * Lasts 300 seconds, and passing "sun_protection" as the base name makes it share the short
	 * potion's name.
	 */
	public static final DeferredHolder<Potion, Potion> LONG_SUN_PROTECTION = POTIONS.register("long_sun_protection",
			() -> new Potion("sun_protection", new MobEffectInstance(SunBurnEffects.SUN_SHIELD, 20 * 300)));

	private SunBurnPotions() {
	}
}
