// Stand-in for Minecraft 1.20.1 / Forge 47.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

/**
 * Only the banner layer.
 */
public class ModelLayers {
    public static final ModelLayerLocation f_171264_ = new ModelLayerLocation(new ResourceLocation("minecraft", "banner"), "main");
}
