// Stand-in for Minecraft's ClientLevel: a mixin target; weaving is the launcher's work, not rebuilt.
package net.minecraft.client.multiplayer;

import net.minecraft.world.phys.Vec3;

public class ClientLevel {
    public Vec3 getSkyColor(Vec3 cameraPos, float partialTick) { return new Vec3(0.47, 0.65, 1.0); }
}
