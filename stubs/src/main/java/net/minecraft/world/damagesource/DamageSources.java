// Stand-in for Minecraft's DamageSources: damage types come from the data files on the class path, read once.
package net.minecraft.world.damagesource;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;

public class DamageSources {
    private static final DamageSource FREEZE = new DamageSource(new DamageType("freeze", "when_caused_by_living_non_player", 0f));

    private final Map<ResourceKey<DamageType>, DamageSource> sources = new HashMap<>();

    public DamageSource source(ResourceKey<DamageType> key) {
        return sources.computeIfAbsent(key, k -> {
            InputStream file = getClass().getResourceAsStream("/data/" + k.location().namespace() + "/damage_type/" + k.location().path() + ".json");
            if (file == null) throw new IllegalStateException("Missing key in " + k.registry() + ": " + k.location());
            return new DamageSource(new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
                    .fromJson(new InputStreamReader(file), DamageType.class));
        });
    }

    /**
     * The freeze source is one fixed type built here and shared by every instance, not read from a
     * data file as source() does, whereas Minecraft looks freeze up in its damage type registry.
     */
    public DamageSource freeze() { return FREEZE; }
}
