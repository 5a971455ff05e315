package com.example.examplemod.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

/**
 * BlockEntityWithoutLevelRenderer for PaintCraft banner items: the stack's paint on one quad of
 * the flag's 1:2 shape, centred in the item square.
 */
public class PaintedBannerISTER extends BlockEntityWithoutLevelRenderer {

    /** Built when the class loads, so the game instance must exist by then. */
    public static final PaintedBannerISTER INSTANCE = new PaintedBannerISTER();

    public PaintedBannerISTER() {
        super(Minecraft.m_91087_().m_167982_(),
              Minecraft.m_91087_().m_167973_());
    }

    @Override
    public void m_108829_(ItemStack stack, ItemDisplayContext ctx,
                             PoseStack ps, MultiBufferSource buf,
                             int packedLight, int packedOverlay) {
        ResourceLocation paintTex = PaintedItemRenderer.getOrCreateTexture(stack);
        // Without usable paint data there is nothing to draw.
        if (paintTex == null) return;

        ps.m_85836_();
        ps.m_252880_(0.5f, 0.5f, 0.0f);
        float sc = 1.0f / 16.0f;
        ps.m_85841_(sc, sc, sc);                 // 16 model pixels per block
        ps.m_252880_(-4f, -8f, 0.0f);           // an 8 x 16 flag, centred

        PaintedMapISTER.quad(buf.m_6299_(RenderType.m_110497_(paintTex)), ps.m_85850_().m_252922_(),
                0, 0, 8, 16,
                0, 0, 1, 1,
                packedLight);
        ps.m_85849_();
    }
}
