// Stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;

import java.util.function.BiFunction;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.monster.Husk;
import net.minecraft.world.level.Level;

public record EntityType<T extends Entity>(BiFunction<EntityType<T>, Level, T> factory, MobCategory getCategory, float width, float height, float eyeHeight) {
    public static final EntityType<Husk> HUSK = new EntityType<>(Husk::new, MobCategory.MONSTER, 0.6f, 1.95f, 1.74f);
    public static final EntityType<Mob> COW = new EntityType<>(Mob::new, MobCategory.CREATURE, 0.9f, 1.4f, 1.3f);
    public static final EntityType<Entity> FISHING_BOBBER = new EntityType<>(Entity::new, MobCategory.MISC, 0.25f, 0.25f, 0.2f);
    /**
     * create throws NullPointerException here, unlike Minecraft, where the player type's create
     * gives null.
     */
    public static final EntityType<ServerPlayer> PLAYER = new EntityType<>(null, MobCategory.MISC, 0.6f, 1.8f, 1.62f);

    public T create(Level level) { return factory.apply(this, level); }
}
