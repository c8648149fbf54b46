// Stand-in for Minecraft's BlockPos.
package net.minecraft.core;

import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

public record BlockPos(int getX, int getY, int getZ) {
    public static BlockPos containing(Vec3 pos) { return new BlockPos(Mth.floor(pos.x), Mth.floor(pos.y), Mth.floor(pos.z)); }

    public BlockPos above() { return new BlockPos(getX, getY + 1, getZ); }

    public BlockPos below() { return new BlockPos(getX, getY - 1, getZ); }
}
