// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

public final class Blocks {
    public static final Block AIR = new Block(false);
    public static final Block GRASS_BLOCK = new GrassBlock();
    public static final Block DIRT = new Block(true);
    public static final Block FIRE = new Block(false);
}
