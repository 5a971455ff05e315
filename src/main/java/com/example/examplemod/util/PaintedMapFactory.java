/*
 * Turns ARGB paint pixels into vanilla map colour ids by nearest-colour search over a palette
 * built once when the class loads. The palette holds every brightness level of each map colour
 * except the one used for empty. toPackedMapColor is the shared step. The display and palette
 * helpers run each colour through it and back to ARGB, so previews show what a map will show.
 * create writes the packed ids into a freshly allocated map's saved data, then names and tags the
 * stack.
 */
package com.example.examplemod.util;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.MapItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.saveddata.maps.MapItemSavedData;

/**
 * Converts a paint buffer into a vanilla map item, using the closest colours
 * Minecraft's fixed map palette allows.
 */
public final class PaintedMapFactory {
    private static final int MAP_SIZE = 128;
    /**
     * Packed id used as the transparent marker: pixels with alpha below 0x10 pack to it, and
     * toMapDisplayColor turns it back into 0.
     */
    private static final byte EMPTY_COLOR = MapColor.f_283808_.m_284523_(MapColor.Brightness.LOWEST);
    private static final PaletteEntry[] PALETTE = buildPalette();

    private PaintedMapFactory() {}

    /**
     * Returns 0 for a transparent paint colour, otherwise the ARGB colour of the
     * closest vanilla map colour.
     */
    public static int toMapDisplayColor(int argb) {
        byte packed = toPackedMapColor(argb);
        if (packed == EMPTY_COLOR) return 0;
        // Packed ids above 127 are negative as a Java byte, so the unsigned conversion is needed
        // before looking the colour up.
        return mapColorToArgb(MapColor.m_284315_(Byte.toUnsignedInt(packed)));
    }

    /** Maps each source colour to the colour it will show as on a map. */
    public static int[] createGuiPalette(int[] sourceColors) {
        int[] palette = new int[sourceColors.length];
        for (int i = 0; i < sourceColors.length; i++) {
            palette[i] = toMapDisplayColor(sourceColors[i]);
        }
        return palette;
    }

    /** Replaces every pixel of the buffer with the colour it will show as on a map. */
    public static int[] normalizePaintDataForMap(int[] paintData) {
        int[] normalized = new int[paintData.length];
        for (int i = 0; i < paintData.length; i++) {
            normalized[i] = toMapDisplayColor(paintData[i]);
        }
        return normalized;
    }

    /**
     * Renders an aspect-preserving, centred version of the paint data into a new 128×128
     * vanilla map and returns the map item.
     */
    public static ItemStack create(Level level, int[] paintData, int srcW, int srcH) {
        ItemStack stack = MapItem.m_42886_(level, 0, 0, (byte) 0, false, false);
        MapItemSavedData savedData = MapItem.m_42853_(stack, level);
        if (savedData == null) return stack;

        // Every cell is reset to the empty colour first, so the margins left by centring read as
        // transparent rather than as any earlier content.
        for (int y = 0; y < MAP_SIZE; y++) {
            for (int x = 0; x < MAP_SIZE; x++) {
                savedData.m_164803_(x, y, EMPTY_COLOR);
            }
        }

        // Fits the longer side to 128. For example, 256×128 gives scale = min(0.5, 1.0) = 0.5, so
        // drawW = 128, drawH = 64, offX = 0, offY = 32.
        float scale = Math.min((float) MAP_SIZE / srcW, (float) MAP_SIZE / srcH);
        int drawW = Math.round(srcW * scale);
        int drawH = Math.round(srcH * scale);
        int offX = (MAP_SIZE - drawW) / 2;
        int offY = (MAP_SIZE - drawH) / 2;
        for (int y = 0; y < drawH; y++) {
            for (int x = 0; x < drawW; x++) {
                // Nearest-neighbour sampling; the clamp keeps the index inside the source when
                // rounding drawW or drawH up lets x / scale reach srcW or srcH.
                int sx = Math.min((int) (x / scale), srcW - 1);
                int sy = Math.min((int) (y / scale), srcH - 1);
                // paintData must be row-major with at least srcW × srcH entries.
                int argb = paintData[sy * srcW + sx];
                savedData.m_164803_(offX + x, offY + y, toPackedMapColor(argb));
            }
        }

        MapItem.m_42897_(level, stack);
        stack.m_41714_(Component.m_237113_("Painted Map"));
        stack.m_41784_().m_128379_("PaintCraftPaintedMap", true);
        return stack;
    }

    public static ItemStack create(Level level, int[] paintData) {
        return create(level, paintData, MAP_SIZE, MAP_SIZE);
    }

    private static byte toPackedMapColor(int argb) {
        int alpha = (argb >>> 24) & 0xFF;
        // Same 0x10 alpha cutoff that PaintNbt uses for hasPaint and averageColor.
        if (alpha < 0x10) return EMPTY_COLOR;
        int r = (argb >>> 16) & 0xFF;
        int g = (argb >>> 8) & 0xFF;
        int b = argb & 0xFF;

        // Squared RGB distance, at most 3 × 255² = 195075, so it fits in an int. The strict
        // less-than keeps the earliest palette entry on ties.
        PaletteEntry best = PALETTE[0];
        int bestDistance = Integer.MAX_VALUE;
        for (PaletteEntry entry : PALETTE) {
            int dr = r - entry.r;
            int dg = g - entry.g;
            int db = b - entry.b;
            int d = dr * dr + dg * dg + db * db;
            if (d < bestDistance) {
                bestDistance = d;
                best = entry;
            }
        }
        return best.packedId;
    }

    private static PaletteEntry[] buildPalette() {
        // Sized for all 63 ids at every brightness; skipped ids leave unused slots, which the copy
        // at the end trims away.
        PaletteEntry[] palette = new PaletteEntry[63 * MapColor.Brightness.values().length];
        int index = 0;
        for (int colorId = 0; colorId < 63; colorId++) {
            MapColor color = MapColor.m_284175_(colorId);
            // Leaving the empty colour out means no opaque pixel can pack to the transparent
            // marker.
            if (color == null || color == MapColor.f_283808_) continue;
            for (MapColor.Brightness brightness : MapColor.Brightness.values()) {
                int rgb = mapColorToArgb(color.m_284280_(brightness));
                palette[index++] = new PaletteEntry(
                        (rgb >> 16) & 0xFF,
                        (rgb >> 8) & 0xFF,
                        rgb & 0xFF,
                        color.m_284523_(brightness)
                );
            }
        }

        PaletteEntry[] trimmed = new PaletteEntry[index];
        System.arraycopy(palette, 0, trimmed, 0, index);
        return trimmed;
    }

    /** Minecraft stores map colours as ABGR-in-int; convert them to ARGB. */
    private static int mapColorToArgb(int mapColor) {
        // Swaps the red and blue bytes: 0xFF112233 becomes 0xFF332211.
        int a = (mapColor >>> 24) & 0xFF;
        int r = mapColor & 0xFF;
        int g = (mapColor >>> 8) & 0xFF;
        int b = (mapColor >>> 16) & 0xFF;
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    /**
     * Channels are stored unpacked so each lookup compares plain ints without re-splitting
     * colours.
     */
    private record PaletteEntry(int r, int g, int b, byte packedId) {}
}
