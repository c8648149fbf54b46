/*
 * Entry point the mod loader constructs with the mod event bus and container; it registers the
 * common config spec and attaches the effect and potion deferred registers to that bus.
 */
package dev.sunburn;

import com.mojang.logging.LogUtils;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

import org.slf4j.Logger;

@Mod(SunBurn.MOD_ID)
public final class SunBurn {
    public static final String MOD_ID = "sunburn";
    public static final Logger LOGGER = LogUtils.getLogger();

    public SunBurn(final IEventBus modBus, final ModContainer container) {
        container.registerConfig(ModConfig.Type.COMMON, SunBurnConfig.SPEC);
        // Registers must be attached here, during construction, so that their entries exist when
        // the registry events fire.
        SunBurnEffects.EFFECTS.register(modBus);
        SunBurnPotions.POTIONS.register(modBus);
    }
}
