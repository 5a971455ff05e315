// Stand-in for Minecraft 1.20.1 / Forge 47.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

/**
 * Keeps only a name and texture; the game's render type also sets shader and blend state.
 */
public record RenderType(String name, ResourceLocation texture) {
    public static RenderType m_110497_(ResourceLocation texture) { return new RenderType("text", texture); }
}
