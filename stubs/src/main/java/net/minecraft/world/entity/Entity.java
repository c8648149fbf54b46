// Stand-in for Minecraft's Entity and LivingEntity.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final EntityType<?> type;
    private final Level level;
    private final UUID uuid = UUID.randomUUID();
    private final CompoundTag persistentData = new CompoundTag();
    private final Map<Holder<MobEffect>, MobEffectInstance> effects = new HashMap<>();
    private double x, y, z;
    private Vec3 deltaMovement = new Vec3(0, 0, 0);
    private float health = 20f;
    public boolean invulnerable;

    public Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; }

    public Level level() { return level; }

    /**
     * Ticking only counts down effects; unlike the game, velocity set by setDeltaMovement never
     * moves the entity.
     */
    public void tick() { effects.values().removeIf(effect -> !effect.tick()); }

    public double getX() { return x; }

    public double getZ() { return z; }

    public double getEyeY() { return y + type.eyeHeight(); }

    public Vec3 getEyePosition() { return new Vec3(x, getEyeY(), z); }

    public AABB getBoundingBox() {
        float half = type.width() / 2;
        return new AABB(x - half, y, z - half, x + half, y + type.height(), z + half);
    }

    public BlockPos blockPosition() { return BlockPos.containing(new Vec3(x, y, z)); }

    public UUID getUUID() { return uuid; }

    public CompoundTag getPersistentData() { return persistentData; }

    public boolean isInvulnerable() { return invulnerable; }

    /**
     * Rotation arguments are dropped; the game stores them.
     */
    public void moveTo(double x, double y, double z, float yRot, float xRot) { this.x = x; this.y = y; this.z = z; }

    public void setDeltaMovement(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }

    public void addEffect(MobEffectInstance effect) { effects.put(effect.getEffect(), effect); }

    public boolean hasEffect(Holder<MobEffect> effect) { return effects.containsKey(effect); }

    public float getHealth() { return health; }

    public boolean isAlive() { return health > 0; }

    /**
     * Ignores the source and the invulnerable flag, unlike the game, which checks invulnerability
     * and reduces the amount by armor first.
     */
    public boolean hurt(DamageSource source, float amount) {
        if (!isAlive()) return false;
        health = Math.max(0f, health - amount);
        return true;
    }
}
