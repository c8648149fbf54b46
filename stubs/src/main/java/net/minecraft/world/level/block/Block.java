// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
    public static final int UPDATE_ALL = 3;

    private final BlockState defaultState = new BlockState(this);
    public final boolean blocksMotion;

    public Block(boolean blocksMotion) { this.blocksMotion = blocksMotion; }

    public BlockState defaultBlockState() { return defaultState; }
}
