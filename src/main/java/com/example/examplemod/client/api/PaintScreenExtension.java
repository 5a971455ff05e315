package com.example.examplemod.client.api;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

/**
 * Optional per-screen extension of the paint screen: overlays, HUD and input
 * hooks for canvas tools. Register per target via {@link PaintScreenExtensions};
 * every method has a no-op default.
 */
public interface PaintScreenExtension {

    /** Initial pixels of {@code layer} for a fresh screen, or null to keep the default. */
    default int @Nullable [] initialLayer(ItemStack input, int layer) {
        // The default returns null, so an extension that overrides nothing changes no layer.
        return null;
    }

    /** Draw over the canvas. */
    default void renderCanvasOverlay(GuiGraphics graphics, PaintCanvasView view) {
    }

    /** Draw tool HUD / buttons. */
    default void renderExtras(GuiGraphics graphics, PaintCanvasView view, int mouseX, int mouseY) {
    }

    /** Intercept canvas clicks. Return true to consume. */
    default boolean mouseClicked(PaintCanvasView view, double mouseX, double mouseY, int button) {
        // Returning false leaves the click unconsumed, so the screen's own handling still runs;
        // the drag and release hooks follow the same rule.
        return false;
    }

    /** Intercept canvas drags. Return true to consume. */
    default boolean mouseDragged(PaintCanvasView view, double mouseX, double mouseY, int button) {
        return false;
    }

    /** Intercept mouse releases. Return true to consume. */
    default boolean mouseReleased(PaintCanvasView view, double mouseX, double mouseY, int button) {
        return false;
    }

    /** Per-tick hook. */
    default void tick(PaintCanvasView view) {
    }

    /** Called when the screen closes. */
    default void closed() {
    }
}
