// Stand-in for NeoForge's ItemFishedEvent: the game keeps its own list of the catch, so only cancelling stops it.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public class ItemFishedEvent extends Event implements ICancellableEvent {
    private final Entity hook;

    public ItemFishedEvent(Entity hook) { this.hook = hook; }

    public Entity getHookEntity() { return hook; }
}
