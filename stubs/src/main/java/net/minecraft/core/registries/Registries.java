// Stand-in for Minecraft's Registries.
package net.minecraft.core.registries;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class Registries {
    public static final ResourceKey<?> MOB_EFFECT = key("mob_effect");
    public static final ResourceKey<?> POTION = key("potion");
    public static final ResourceKey<?> DAMAGE_TYPE = key("damage_type");

    private static ResourceKey<?> key(String name) {
        return new ResourceKey<>(ResourceLocation.fromNamespaceAndPath("minecraft", "root"), ResourceLocation.fromNamespaceAndPath("minecraft", name));
    }
}
