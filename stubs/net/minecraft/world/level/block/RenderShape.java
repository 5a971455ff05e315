// Stand-in for Minecraft 1.20.1 / Forge 47.
package net.minecraft.world.level.block;

public enum RenderShape {
    INVISIBLE, MODEL
}
