// Stand-in for Minecraft 1.20.1 / Forge 47.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

/** Records the finished vertices, each {x, y, z, u, v}. */
public class BufferBuilder implements VertexConsumer {
    public final List<float[]> vertices = new ArrayList<>();
    private final float[] vertex = new float[5];

    public VertexConsumer m_5483_(double x, double y, double z) {
        vertex[0] = (float) x;
        vertex[1] = (float) y;
        vertex[2] = (float) z;
        return this;
    }

    /**
     * Colour is ignored here, unlike Minecraft's builder, which stores it per vertex.
     */
    public VertexConsumer m_6122_(int r, int g, int b, int a) { return this; }

    public VertexConsumer m_7421_(float u, float v) {
        vertex[3] = u;
        vertex[4] = v;
        return this;
    }

    public VertexConsumer m_85969_(int packedLight) { return this; }

    public void m_5752_() { vertices.add(vertex.clone()); }
}
