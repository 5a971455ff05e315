package com.example.examplemod.client.api;

import com.example.examplemod.api.PaintTargetType;

import net.minecraft.client.gui.Font;
import net.minecraft.world.item.ItemStack;

/**
 * Read-only canvas state handed to {@link PaintScreenExtension} callbacks.
 */
public interface PaintCanvasView {

    /**
     * Extensions are looked up by this target's id, so the target fixes which extension a screen
     * gets.
     */
    PaintTargetType target();

    /** Pixel array of the layer at {@code layerId}. */
    int[] layer(int layerId);

    int activeLayer();

    /**
     * These are the data grid's size, separate from the on-screen frame size given below.
     */
    int dataWidth();

    int dataHeight();

    /** Screen position of the GUI area, for anchored HUD buttons. */
    int guiLeft();

    int guiTop();

    /** Drawn canvas rectangle, for custom overlay rendering. */
    int frameLeft();

    int frameTop();

    int frameWidth();

    int frameHeight();

    float canvasOriginX();

    float canvasOriginY();

    float cellSize();

    ItemStack inputStack();

    Font font();
}
