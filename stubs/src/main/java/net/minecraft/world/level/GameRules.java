// Stand-in for Minecraft's GameRules.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.MinecraftServer;

public class GameRules {
    public static final String RULE_NATURAL_REGENERATION = "naturalRegeneration";

    private final Map<String, BooleanValue> rules = new HashMap<>();

    /**
     * Any name gives a boolean rule starting true; the game's rules are fixed.
     */
    public BooleanValue getRule(String key) { return rules.computeIfAbsent(key, k -> new BooleanValue()); }

    public static class BooleanValue {
        private boolean value = true;

        public boolean get() { return value; }

        public void set(boolean value, MinecraftServer server) { this.value = value; }
    }
}
