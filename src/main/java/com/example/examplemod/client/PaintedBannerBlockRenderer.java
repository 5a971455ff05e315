/*
 * Draws the normal banner through the superclass, then overlays a painted texture read from the
 * block entity's persistent data. It rebuilds the banner's placement and flag swing on the pose
 * stack and emits one textured quad over the flag's front face.
 */
package com.example.examplemod.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BannerRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.BannerBlock;
import net.minecraft.world.level.block.WallBannerBlock;
import net.minecraft.world.level.block.entity.BannerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.joml.Matrix4f;

/**
 * Renders a PaintCraft pixel texture on top of the standard Minecraft banner.
 * The vanilla banner itself is drawn by the superclass; the painted texture
 * is then stretched over the flag as a single quad.
 */
public class PaintedBannerBlockRenderer extends BannerRenderer {

    /**
     * Its rotation is overwritten every frame, and this one part is shared by every banner this
     * renderer draws.
     */
    private final ModelPart flagPart;

    public PaintedBannerBlockRenderer(BlockEntityRendererProvider.Context context) {
        super(context);
        // Grab 'flag' from banner model layer
        ModelPart root = context.m_173582_(ModelLayers.f_171264_);
        this.flagPart = root.m_171324_("flag");
    }

    @Override
    public void m_6922_(BannerBlockEntity banner, float partialTick,
                       PoseStack poseStack, MultiBufferSource buffer,
                       int packedLight, int packedOverlay) {
        // Standard vanilla rendering
        super.m_6922_(banner, partialTick, poseStack, buffer, packedLight, packedOverlay);

        CompoundTag data = banner.getPersistentData();
        // Returning before the push means no matching pop is needed.
        if (!data.m_128441_("PaintCraftData")) return;

        // Null comes back when the pixel count does not equal width times height; the banner then
        // shows only the vanilla look.
        ResourceLocation paintTex = PaintedItemRenderer.getOrCreateTexture(data);
        if (paintTex == null) return;

        poseStack.m_85836_();

        BlockState bannerState = banner.m_58900_();
        if (bannerState.m_60734_() instanceof BannerBlock) {
            // The state value counts sixteenths of a turn, so 4 gives -4*360/16 = -90 degrees
            // about Y.
            float rot = -bannerState.m_61143_(BannerBlock.f_49007_) * 360.0F / 16.0F;
            poseStack.m_252880_(0.5F, 0.5F, 0.5F);
            poseStack.m_252781_(Axis.f_252436_.m_252977_(rot));
        } else {
            float rot = -bannerState.m_61143_(WallBannerBlock.f_57916_).m_122435_();
            poseStack.m_252880_(0.5F, -0.16666667F, 0.5F);
            poseStack.m_252781_(Axis.f_252436_.m_252977_(rot));
            // Moves 0.3125 down and 0.4375 back, toward the wall.
            poseStack.m_252880_(0.0F, -0.625F * 0.5F, -0.4375F);
        }

        // Flag sway phase derived from the block position
        long seed = banner.m_58899_().m_121878_();
        // floorMod keeps the phase 0..12 even for a negative packed position; 2 gives 14 mod 13 =
        // 1, so wave = (1 + partialTick)/13.
        float wave = (Math.floorMod(seed * 7L, 13L) + partialTick) / 13.0F;
        // The angle ranges from -0.0225π to -0.0025π radians; wave 0 gives (-0.0125 + 0.01)π ≈
        // -0.0079.
        flagPart.f_104203_ = (-0.0125F + 0.01F * Mth.m_14089_(6.2831855F * wave)) * 3.1415927F;

        // The negative Y and Z factors flip axes into the model's orientation while shrinking by
        // two thirds.
        poseStack.m_85841_(2.0F / 3.0F, -2.0F / 3.0F, -2.0F / 3.0F);

        // Follow the flag's transform, then place the quad over its front face
        flagPart.m_104299_(poseStack);
        // Shifting by half the quad width (1.25/2) centres it, and the small Z step sets it just
        // in front of the flag.
        poseStack.m_252880_(-0.625F, 0.0F, -0.065625F);

        Matrix4f matrix = poseStack.m_85850_().m_252922_();
        VertexConsumer vc = buffer.m_6299_(RenderType.m_110497_(paintTex));
        // The quad is 1:2, so the square 128×128 texture is stretched to twice its width
        // vertically.
        float w = 1.25F;
        float h = 2.5F;
        vc.m_252986_(matrix, 0.0F, h, 0.0F).m_6122_(255, 255, 255, 255).m_7421_(0.0F, 1.0F).m_85969_(packedLight).m_5752_();
        vc.m_252986_(matrix, w, h, 0.0F).m_6122_(255, 255, 255, 255).m_7421_(1.0F, 1.0F).m_85969_(packedLight).m_5752_();
        vc.m_252986_(matrix, w, 0.0F, 0.0F).m_6122_(255, 255, 255, 255).m_7421_(1.0F, 0.0F).m_85969_(packedLight).m_5752_();
        vc.m_252986_(matrix, 0.0F, 0.0F, 0.0F).m_6122_(255, 255, 255, 255).m_7421_(0.0F, 0.0F).m_85969_(packedLight).m_5752_();

        // Popping restores the pose so later block entities draw unaffected.
        poseStack.m_85849_();
    }

}
