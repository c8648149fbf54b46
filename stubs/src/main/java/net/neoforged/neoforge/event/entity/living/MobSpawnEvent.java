// Stand-in for NeoForge's MobSpawnEvent.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.Event;

public abstract class MobSpawnEvent extends Event {
    private final Level level;
    private final MobSpawnType spawnType;
    /**
     * In NeoForge, DEFAULT leaves the outcome to the game's own spawn rules; this stub holds no
     * such rules, so callers decide what it means.
     */
    private Result result = Result.DEFAULT;

    MobSpawnEvent(Level level, MobSpawnType spawnType) { this.level = level; this.spawnType = spawnType; }

    public Level getLevel() { return level; }

    public MobSpawnType getSpawnType() { return spawnType; }

    public Result getResult() { return result; }

    public void setResult(Result result) { this.result = result; }

    public enum Result { SUCCEED, DEFAULT, FAIL }

    public static class SpawnPlacementCheck extends MobSpawnEvent {
        private final EntityType<?> entityType;
        private final BlockPos pos;

        public SpawnPlacementCheck(EntityType<?> entityType, Level level, MobSpawnType spawnType, BlockPos pos) {
            super(level, spawnType);
            this.entityType = entityType;
            this.pos = pos;
        }

        public EntityType<?> getEntityType() { return entityType; }

        public BlockPos getPos() { return pos; }
    }

    public static class PositionCheck extends MobSpawnEvent {
        private final Mob entity;

        public PositionCheck(Mob entity, Level level, MobSpawnType spawnType) { super(level, spawnType); this.entity = entity; }

        public Mob getEntity() { return entity; }
    }
}
