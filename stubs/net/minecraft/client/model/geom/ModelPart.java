// Stand-in for Minecraft 1.20.1 / Forge 47.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.HashMap;
import java.util.Map;
import org.joml.Quaternionf;

public final class ModelPart {
    public float f_104203_;
    private final Map<String, ModelPart> children = new HashMap<>();

    /**
     * Creates missing children; Minecraft throws NoSuchElementException.
     */
    public ModelPart m_171324_(String name) { return children.computeIfAbsent(name, n -> new ModelPart()); }

    public void m_104299_(PoseStack poseStack) { poseStack.m_252781_(new Quaternionf().rotationX(f_104203_)); }
}
