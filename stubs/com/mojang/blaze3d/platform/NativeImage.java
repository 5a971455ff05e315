// Stand-in for Minecraft 1.20.1 / Forge 47.
package com.mojang.blaze3d.platform;

/** Pixels in memory, ABGR, row by row. */
public class NativeImage {
    private final int width, height;
    private final int[] pixels;

    public NativeImage(Format format, int width, int height, boolean clear) {
        this.width = width;
        this.height = height;
        this.pixels = new int[width * height];
    }

    public void m_84988_(int x, int y, int abgr) { pixels[index(x, y)] = abgr; }

    public int m_84985_(int x, int y) { return pixels[index(x, y)]; }

    private int index(int x, int y) {
        if (x < 0 || x >= width || y < 0 || y >= height)
            throw new IllegalArgumentException("(" + x + ", " + y + ") outside of image bounds");
        return x + y * width;
    }

    public enum Format { RGBA }
}
