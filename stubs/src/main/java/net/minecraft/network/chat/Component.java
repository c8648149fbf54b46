// Stand-in for Minecraft's Component.
package net.minecraft.network.chat;

import java.util.HashMap;
import java.util.Map;

public record Component(String key, Object[] args) {
    /** Filled by the host from each mod's assets/<modid>/lang/en_us.json. */
    public static final Map<String, String> LANGUAGE = new HashMap<>();

    public static Component translatable(String key, Object... args) { return new Component(key, args); }

    /** An unknown key reads as itself. */
    public String getString() { return String.format(LANGUAGE.getOrDefault(key, key), args); }
}
