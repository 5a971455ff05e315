// Stand-in for Minecraft 1.20.1 / Forge 47.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public class TextureManager {
    private final Map<ResourceLocation, DynamicTexture> textures = new HashMap<>();

    public void m_118495_(ResourceLocation location, DynamicTexture texture) { textures.put(location, texture); }

    public void m_118513_(ResourceLocation location) { textures.remove(location); }

    /**
     * Null for an unknown location; the game creates and registers one.
     */
    public DynamicTexture m_118506_(ResourceLocation location) { return textures.get(location); }
}
