// Stand-in for Minecraft's GuiGraphics.
package net.minecraft.client.gui;

public class GuiGraphics {
    private final int width, height;
    private final int[] pixels;

    public GuiGraphics(int width, int height) { this.width = width; this.height = height; pixels = new int[width * height]; }

    public int guiWidth() { return width; }

    public int guiHeight() { return height; }

    public void fill(int minX, int minY, int maxX, int maxY, int color) {
        // The game's fill swaps reversed corners; this one does not.
        for (int y = minY; y < maxY; y++) java.util.Arrays.fill(pixels, y * width + minX, y * width + maxX, color);
    }

    public int getPixel(int x, int y) { return pixels[y * width + x]; }
}
