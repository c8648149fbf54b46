// Stand-in for Minecraft's GrassBlock, which inherits its random tick.
package net.minecraft.world.level.block;

public class GrassBlock extends SpreadingSnowyDirtBlock {
}
