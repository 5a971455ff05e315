// Stand-in for Minecraft 1.20.1 / Forge 47.
package com.mojang.blaze3d.systems;

/** There is no GPU: these calls do nothing. */
public class RenderSystem {
    public static void enableBlend() {
    }

    public static void defaultBlendFunc() {
    }

    public static void disableBlend() {
    }
}
