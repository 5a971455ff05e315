// Stand-in for Minecraft 1.20.1 / Forge 47.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.level.block.entity.BannerBlockEntity;

/** The vanilla banner; the stand-in has no banner art, so it draws nothing. */
public class BannerRenderer implements BlockEntityRenderer<BannerBlockEntity> {
    public BannerRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void m_6922_(BannerBlockEntity banner, float partialTick, PoseStack poseStack, MultiBufferSource buffer,
                        int packedLight, int packedOverlay) {
    }
}
