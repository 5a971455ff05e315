package com.example.examplemod.api;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Describes an item that can be painted on the painting table.
 */
public interface PaintTargetType {

        /** Unique identifier of this target. Used in NBT. */
        ResourceLocation id();

        /** Human-readable name shown in the GUI. */
        String displayName();

        /** Grid width in pixels. */
        int width();

        /** Grid height in pixels. */
        int height();

        /** Number of stacked pixel layers. Map = 1. */
        default int layers() { return 1; }

        /** If true, picked colors are quantized to a limited palette. */
        default boolean quantizeColors() { return false; }

        /**
         * Returns true if the given stack is a valid input for this target.
         */
        boolean matches(ItemStack input);

        /**
         * Builds the result ItemStack from the current input and paint data.
         * Write PaintCraftData, PaintCraftType, PaintCraftDataW, PaintCraftDataH into NBT.
         */
        ItemStack buildResult(ItemStack input, int[] paintData, int[] overlayData);

        /**
         * Called when the player takes an item from the result slot.
         * Default: returns result as-is. Override if the item needs extra conversion
         * (e.g. Map builds its filled map in the level).
         */
        default ItemStack finalizeOnTake(Level level, ItemStack result) {
                // Returning the same stack means the taken item is exactly what buildResult
                // produced. Targets that need the level, such as a map, override this.
                return result;
        }
}
