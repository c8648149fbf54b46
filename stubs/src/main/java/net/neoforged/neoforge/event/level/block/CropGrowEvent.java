// Stand-in for NeoForge's CropGrowEvent.
package net.neoforged.neoforge.event.level.block;

import net.minecraft.world.level.Level;
import net.neoforged.bus.api.Event;

public final class CropGrowEvent {
    /**
     * Pre here gives only the level, not NeoForge's position and block state.
     */
    public static class Pre extends Event {
        private final Level level;
        private Result result = Result.DEFAULT;

        public Pre(Level level) { this.level = level; }

        public Level getLevel() { return level; }

        public Result getResult() { return result; }

        public void setResult(Result result) { this.result = result; }

        public enum Result { GROW, DEFAULT, DO_NOT_GROW }
    }
}
