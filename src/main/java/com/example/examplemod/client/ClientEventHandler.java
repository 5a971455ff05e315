package com.example.examplemod.client;

import com.example.examplemod.util.PaintNbt;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ContainerScreenEvent;
import net.minecraftforge.client.event.RenderItemInFrameEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registered on the Forge bus for the client dist only, so these handlers never load on a
 * dedicated server.
 */
@Mod.EventBusSubscriber(modid = "paintcraft", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class ClientEventHandler {

    /**
     * Draws the dynamically generated paint texture on top of a painted map stack.
     */
    @SubscribeEvent
    public static void onContainerForeground(ContainerScreenEvent.Render.Foreground event) {
        AbstractContainerScreen<?> screen = event.getContainerScreen();
        GuiGraphics graphics = event.getGuiGraphics();

        // Every slot of the open menu is checked each frame, and only painted stacks get the
        // overlay.
        for (Slot slot : screen.m_6262_().f_38839_) {
            if (!slot.m_6657_()) continue;
            ItemStack stack = slot.m_7993_();
            if (!isPainted(stack)) continue;

            ResourceLocation tex = PaintedItemRenderer.getOrCreateTexture(stack);
            // Null means the stack's paint data failed the size check, so the slot keeps its
            // normal look.
            if (tex == null) continue;

            // Slot coordinates are relative to the screen's GUI origin, which the foreground pose
            // is already translated to.
            // Blend is turned on only around this 16x16 blit, so the texture's alpha composites
            // over the item, and turned off so later drawing is unaffected.
            RenderSystem.enableBlend();
            RenderSystem.defaultBlendFunc();
            graphics.m_280163_(tex, slot.f_40220_, slot.f_40221_, 0.0F, 0.0F, 16, 16, 16, 16);
            RenderSystem.disableBlend();
        }
    }

    /**
     * Leaves painted stacks in item frames to the default rendering.
     */
    @SubscribeEvent
    public static void onRenderItemInFrame(RenderItemInFrameEvent event) {
        ItemStack stack = event.getItemStack();
        if (!isPainted(stack)) return;
    }

    /** Returns true for any item carrying PaintCraft painting data (map only). */
    private static boolean isPainted(ItemStack stack) {
        // Only the "map" paint type counts here; other painted items get no overlay.
        return PaintNbt.isType(stack, "map");
    }
}
