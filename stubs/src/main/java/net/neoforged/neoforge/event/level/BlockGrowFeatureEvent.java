// Stand-in for NeoForge's BlockGrowFeatureEvent.
package net.neoforged.neoforge.event.level;

import net.minecraft.world.level.Level;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

/**
 * Keeps only the level; NeoForge's version also gives the position and the feature.
 */
public class BlockGrowFeatureEvent extends Event implements ICancellableEvent {
    private final Level level;

    public BlockGrowFeatureEvent(Level level) { this.level = level; }

    public Level getLevel() { return level; }
}
