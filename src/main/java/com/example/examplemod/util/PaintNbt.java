package com.example.examplemod.util;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

/**
 * Accessors for the NBT keys PaintCraft stores paint data under on an item stack.
 */
public final class PaintNbt {
    /** Per-pixel ARGB int array. */
    public static final String DATA = "PaintCraftData";
    public static final String OVERLAY = "PaintCraftOverlay";
    public static final String TYPE = "PaintCraftType";

    public static final String WIDTH = "PaintCraftDataW";
    public static final String HEIGHT = "PaintCraftDataH";

    /** Value of {@link #TYPE} on the map-based paint variant. */
    public static final String TYPE_MAP = "map";

    private PaintNbt() {}

    public static boolean isType(ItemStack stack, String type) {
        CompoundTag tag = stack.m_41783_();
        return tag != null && tag.m_128441_(DATA) && type.equals(tag.m_128461_(TYPE));
    }

    /** Paint array on {@code stack}, or null if absent or sized differently than (w, h). */
    public static int[] dataOf(ItemStack stack, int expectedW, int expectedH) {
        return layerOf(stack, DATA, expectedW, expectedH);
    }

    /** Int array stored under {@code key}, or null if absent or sized differently than (w, h). */
    public static int[] layerOf(ItemStack stack, String key, int expectedW, int expectedH) {
        CompoundTag tag = stack.m_41783_();
        if (tag == null || !tag.m_128441_(key)) return null;
        int[] d = tag.m_128465_(key);
        // A stored array of any other length yields null, so callers can index all w × h pixels
        // without bounds checks. For example, 16 × 16 expects exactly 256 ints.
        return d.length == expectedW * expectedH ? d : null;
    }

    /** True iff at least one pixel has alpha ≥ 0x10. */
    public static boolean hasPaint(int[] data) {
        if (data == null) return false;
        for (int argb : data) {
            int a = (argb >>> 24) & 0xFF;
            // This is the same 0x10 alpha cutoff that averageColor and PaintedMapFactory use for
            // transparency.
            if (a >= 0x10) return true;
        }
        return false;
    }

    /**
     * Opaque average colour of the painted pixels, ignoring transparent ones. Returns 0xFFFFFFFF
     * if no opaque pixels exist.
     */
    public static int averageColor(int[] data) {
        // The sums are longs because adding 255 per pixel would overflow an int past about 8.4
        // million pixels.
        long r = 0, g = 0, b = 0;
        int n = 0;
        // Null data throws here, because there is no null check as in hasPaint.
        for (int argb : data) {
            int a = (argb >>> 24) & 0xFF;
            if (a < 0x10) continue;
            r += (argb >> 16) & 0xFF;
            g += (argb >> 8) & 0xFF;
            b += argb & 0xFF;
            n++;
        }
        if (n == 0) return 0xFFFFFFFF;
        // Integer division truncates, so red values 255 and 128 average to 191.
        return 0xFF000000 | (int) (r / n) << 16 | (int) (g / n) << 8 | (int) (b / n);
    }
}
