// Stand-in for Minecraft 1.20.1 / Forge 47.
package com.mojang.blaze3d.platform;

public class NativeImage {
    private final int width;
    private final int[] pixels;

    public NativeImage(Format format, int width, int height, boolean clear) {
        this.width = width;
        this.pixels = new int[width * height];
    }

    /**
     * No bounds check here; Minecraft's image throws instead.
     */
    public void m_84988_(int x, int y, int abgr) { pixels[x + y * width] = abgr; }

    public int m_84985_(int x, int y) { return pixels[x + y * width]; }

    public enum Format { RGBA }
}
