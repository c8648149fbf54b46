// Stand-in for Minecraft's Level: a flat world (grass on top, dirt below, air above) that keeps its changes, and its entities.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;

public class Level {
    private static final int BOTTOM = -64, GROUND = 63;

    private final Map<BlockPos, BlockState> changes = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    /**
     * Fixed seed 0, so every run draws the same numbers, unlike the game's randomly seeded level.
     */
    private final RandomSource random = new RandomSource(0L);
    private final DamageSources damageSources = new DamageSources();
    private int top = GROUND; // no block above this one blocks motion
    private long dayTime;

    public long getDayTime() { return dayTime; }

    public void setDayTime(long dayTime) { this.dayTime = dayTime; }

    public RandomSource getRandom() { return random; }

    public DamageSources damageSources() { return damageSources; }

    public BlockState getBlockState(BlockPos pos) {
        int y = pos.getY();
        return changes.getOrDefault(pos, (y > GROUND || y < BOTTOM ? Blocks.AIR : y == GROUND ? Blocks.GRASS_BLOCK : Blocks.DIRT).defaultBlockState());
    }

    /**
     * Ignores the flags and sends no updates, and always returns true, whereas the game returns
     * false when the state is unchanged.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        changes.put(pos, state);
        top = Math.max(top, pos.getY());
        return true;
    }

    public boolean isEmptyBlock(BlockPos pos) { return getBlockState(pos).is(Blocks.AIR); }

    /** One above the highest block that blocks motion. */
    public int getHeight(Heightmap.Types type, int x, int z) {
        int y = top;
        while (y >= BOTTOM && !getBlockState(new BlockPos(x, y, z)).getBlock().blocksMotion) y--;
        return y + 1;
    }

    public boolean canSeeSky(BlockPos pos) { return pos.getY() >= getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, pos.getX(), pos.getZ()); }

    /**
     * Sky light is 15 where the sky is visible and 0 elsewhere, and block light is always 0; the
     * game spreads light from sources.
     */
    public int getBrightness(LightLayer layer, BlockPos pos) { return layer == LightLayer.SKY && canSeeSky(pos) ? 15 : 0; }

    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(entity -> entity.getBoundingBox().intersects(box) && filter.test(entity)).toList();
    }

    public void tick() {
        dayTime++;
        entities.forEach(Entity::tick);
    }
}
