// Stand-in for NeoForge's ItemFishedEvent.
package net.neoforged.neoforge.event.entity.player;

import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;

public class ItemFishedEvent extends Event {
    private final List<ItemStack> drops;
    private final Entity hook;

    public ItemFishedEvent(List<ItemStack> drops, Entity hook) { this.drops = drops; this.hook = hook; }

    public List<ItemStack> getDrops() { return drops; }

    public Entity getHookEntity() { return hook; }
}
