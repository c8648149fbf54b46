/*
 * Holds the registry key sunburn:sunburn for a damage type. The key only names the entry; its
 * properties come from data-driven damage type definitions.
 */
package dev.sunburn;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

public final class SunBurnDamageTypes {
    public static final ResourceKey<DamageType> SUNBURN = ResourceKey.create(
            Registries.DAMAGE_TYPE,
            ResourceLocation.fromNamespaceAndPath(SunBurn.MOD_ID, "sunburn")
    );

    private SunBurnDamageTypes() {
    }
}
