package com.example.examplemod.client;

import com.example.examplemod.blockentity.PaintingTableBlockEntity;
import com.mojang.blaze3d.platform.NativeImage;

import java.nio.IntBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/**
 * Utility that decodes the PaintData from an ItemStack's NBT tag and
 * returns a dynamically-registered DynamicTexture ResourceLocation.
 */
public class PaintedItemRenderer {

    /**
     * Keyed by size plus pixels, so identical paintings share one texture.
     */
    private static final Map<List<Object>, ResourceLocation> CACHE =
            new HashMap<>();
    /**
     * Increments on every registration, so each texture name stays unique even after the cache is
     * cleared.
     */
    private static int texCounter = 0;

    private PaintedItemRenderer() {}

    /**
     * Returns (or creates) a texture for the given ItemStack.
     * Returns null if the stack has no painting data.
     */
    public static ResourceLocation getOrCreateTexture(ItemStack stack) {
        if (stack.m_41619_()) return null;
        return getOrCreateTexture(stack.m_41783_());
    }

    /** Same, but takes an NBT tag directly (for block entities). */
    public static ResourceLocation getOrCreateTexture(CompoundTag tag) {
        if (tag == null || !tag.m_128441_("PaintCraftData")) return null;

        int[] data = tag.m_128465_("PaintCraftData");
        // Width and height default to 128 when the tag omits them.
        int srcW = tag.m_128441_("PaintCraftDataW") ? tag.m_128451_("PaintCraftDataW") : PaintingTableBlockEntity.MAP_SIZE;
        int srcH = tag.m_128441_("PaintCraftDataH") ? tag.m_128451_("PaintCraftDataH") : PaintingTableBlockEntity.MAP_SIZE;
        // A length that does not equal width times height gives null, which keeps the data[sy *
        // srcW + sx] lookup below in range.
        if (data.length != srcW * srcH) return null;

        // Square canvas for a proportionate, fully-filled paint display.
        int dispW = 128;
        int dispH = 128;
        // Cache key includes dimensions.
        List<Object> key = List.of(srcW, srcH, IntBuffer.wrap(data.clone()));
        if (CACHE.containsKey(key)) return CACHE.get(key);

        // ────────────────────────────────────────────────────────────
        // Scale-fit: fill the canvas proportionally (nearest-neighbour)
        // without cropping. Shorter axis is padded with black if drawW/drawH
        // leaves empty margins.
        // ────────────────────────────────────────────────────────────
        NativeImage img = new NativeImage(NativeImage.Format.RGBA, dispW, dispH, false);
        // Fill with opaque black ABGR (-16777216 = 0xFF000000)
        for (int py = 0; py < dispH; py++)
            for (int px = 0; px < dispW; px++)
                img.m_84988_(px, py, -16777216);

        // A 64x32 source gives scale=min(2,4)=2, so it is drawn at 128x64 with offY=32, leaving 32
        // black rows above and below.
        float scale = Math.min((float) dispW / srcW, (float) dispH / srcH);
        int drawW = Math.round(srcW * scale);
        int drawH = Math.round(srcH * scale);
        int offX  = (dispW - drawW) / 2;
        int offY  = (dispH - drawH) / 2;

        for (int py = 0; py < drawH; py++) {
            for (int px = 0; px < drawW; px++) {
                // Nearest-neighbour source pixel
                int sx = Math.min((int)(px / scale), srcW - 1);
                int sy = Math.min((int)(py / scale), srcH - 1);
                int argb = data[sy * srcW + sx]; // 0xAARRGGBB
                // Red and blue are swapped because NativeImage stores ABGR. Only an exact 0
                // becomes opaque black; other zero-alpha values keep their zero alpha.
                int abgr = (argb == 0)
                        ? -16777216   // transparent → opaque black
                        : (((argb >> 24) & 0xFF) << 24)
                        | (((argb      ) & 0xFF) << 16)
                        | (((argb >>  8) & 0xFF) <<  8)
                        | (((argb >> 16) & 0xFF)      );
                img.m_84988_(offX + px, offY + py, abgr);
            }
        }

        DynamicTexture dynTex = new DynamicTexture(img);
        ResourceLocation loc = new ResourceLocation("paintcraft", "dynamic/painted_" + texCounter++);
        // Registers the texture under the new name so RenderType lookups by location can find it.
        Minecraft.m_91087_().m_91097_().m_118495_(loc, dynTex);
        CACHE.put(key, loc);
        return loc;
    }

    /** Clears the cache of generated textures and releases them. */
    public static void invalidateCache() {
        CACHE.values().forEach(Minecraft.m_91087_().m_91097_()::m_118513_);
        CACHE.clear();
    }
}
