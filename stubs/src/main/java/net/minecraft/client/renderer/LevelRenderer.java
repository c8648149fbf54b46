// Stand-in for Minecraft's LevelRenderer: a mixin target; weaving is the launcher's work, not rebuilt.
package net.minecraft.client.renderer;

public class LevelRenderer {
    public float renderSky() { return 30.0F; }
}
