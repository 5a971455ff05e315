// Stand-in for Minecraft 1.20.1 / Forge 47.
package net.minecraft.client.model.geom;

/** The stand-in loads no model data: a baked layer is a part at the origin. */
public class EntityModelSet {
    public ModelPart m_171103_(ModelLayerLocation layer) { return new ModelPart(); }
}
