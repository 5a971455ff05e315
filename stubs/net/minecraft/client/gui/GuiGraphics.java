// Stand-in for Minecraft 1.20.1 / Forge 47.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/** Records what is drawn, in order and moved by the pose, so that it can be read back. */
public class GuiGraphics {
    /** Each entry: "fill", x1, y1, x2, y2, argb | "text", text, x, y, colour | "blit", texture, x, y, width, height. */
    public final List<List<Object>> drawn = new ArrayList<>();
    private final PoseStack pose = new PoseStack();

    public PoseStack m_280168_() { return pose; }

    private int x(int x) { return x + (int) pose.m_85850_().m_252922_().m30(); }

    private int y(int y) { return y + (int) pose.m_85850_().m_252922_().m31(); }

    public void m_280509_(int x1, int y1, int x2, int y2, int argb) {
        drawn.add(List.of("fill", x(x1), y(y1), x(x2), y(y2), argb));
    }

    public int m_280614_(Font font, Component text, int x, int y, int colour, boolean shadow) {
        return m_280056_(font, text.getString(), x, y, colour, shadow);
    }

    public int m_280056_(Font font, String text, int x, int y, int colour, boolean shadow) {
        drawn.add(List.of("text", text, x(x), y(y), colour));
        return x + 6 * text.length();
    }

    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height,
                          int textureWidth, int textureHeight) {
        drawn.add(List.of("blit", texture, x(x), y(y), width, height));
    }
}
