// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public record BlockState(Block getBlock) {
    public boolean is(Block block) { return getBlock == block; }

    /** Fire needs a block under it. */
    public boolean canSurvive(Level level, BlockPos pos) { return getBlock != Blocks.FIRE || !level.isEmptyBlock(pos.below()); }
}
