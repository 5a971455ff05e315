package com.example.examplemod.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.joml.Matrix4f;

/**
 * BlockEntityWithoutLevelRenderer for PaintCraft map items.
 *
 * Uses the vanilla map_background.png as the base and draws the user's
 * pixel art over its interior (UV 0.0546875 to 0.9453125).
 */
public class PaintedMapISTER extends BlockEntityWithoutLevelRenderer {

    /**
     * Built when the class loads; the constructor reads the Minecraft instance, so the game
     * instance must exist by then.
     */
    public static final PaintedMapISTER INSTANCE = new PaintedMapISTER();

    // Vanilla map background
    private static final ResourceLocation MAP_BACKGROUND =
            new ResourceLocation("minecraft", "textures/map/map_background.png");

    // The interior (paintable) region in UV space on the map background.
    // UV 7/128 = 0.0546875, UV 121/128 = 0.9453125.
    private static final float UV_INNER_MIN = 7f / 128f;
    private static final float UV_INNER_MAX = 121f / 128f;

    public PaintedMapISTER() {
        super(Minecraft.m_91087_().m_167982_(),
              Minecraft.m_91087_().m_167973_());
    }

    @Override
    public void m_108829_(ItemStack stack, ItemDisplayContext ctx,
                             PoseStack ps, MultiBufferSource buf,
                             int packedLight, int packedOverlay) {
        // Null means no usable paint data, and the background is still drawn below.
        ResourceLocation paintTex = PaintedItemRenderer.getOrCreateTexture(stack);

        ps.m_85836_();

        // 16 model pixels per block; model space 0..16 spans the unit block
        ps.m_252880_(0.5f, 0.5f, 0.0f);         // centre
        float sc = 1.0f / 16.0f;
        ps.m_85841_(sc, sc, sc);                 // 16 model pixels per block
        ps.m_252880_(-8f, -8f, 0.0f);           // model-space origin at corner

        Matrix4f m = ps.m_85850_().m_252922_();

        // ── Layer A: vanilla map background ──
        VertexConsumer vcBg = buf.m_6299_(RenderType.m_110497_(MAP_BACKGROUND));
        // The background covers the full 16x16 square with the whole texture.
        quad(vcBg, m, 0, 0, 16, 16,
                0, 0, 1, 1,
                packedLight);

        // ── Layer B: PaintCraft pixel art painted into the interior ──
        if (paintTex != null) {
            // Interior inset 0.875 model pixels from each edge (7/128 of the map)
            float inset = 0.875f;
            float innerSize = 14.25f;
            VertexConsumer vcPaint = buf.m_6299_(RenderType.m_110497_(paintTex));
            // This quad sits at the same z as the background and is emitted after it.
            quad(vcPaint, m, inset, inset, innerSize, innerSize,
                    0, 0, 1, 1,
                    packedLight);
        }

        // Pops the push above, so the caller's pose is unchanged.
        ps.m_85849_();
    }

    /** Emit a quad with explicit UV corners. */
    static void quad(VertexConsumer vc, Matrix4f m,
                             float bx, float by, float bw, float bh,
                             float u0, float v0, float u1, float v1,
                             int light) {
        // Corners run from the high-y edge (v1) clockwise to the low-y edge (v0), matching the
        // banner quad's order.
        vc.m_252986_(m, bx,    by+bh, 0).m_6122_(255,255,255,255).m_7421_(u0, v1).m_85969_(light).m_5752_();
        vc.m_252986_(m, bx+bw, by+bh, 0).m_6122_(255,255,255,255).m_7421_(u1, v1).m_85969_(light).m_5752_();
        vc.m_252986_(m, bx+bw, by,    0).m_6122_(255,255,255,255).m_7421_(u1, v0).m_85969_(light).m_5752_();
        vc.m_252986_(m, bx,    by,    0).m_6122_(255,255,255,255).m_7421_(u0, v0).m_85969_(light).m_5752_();
    }
}
