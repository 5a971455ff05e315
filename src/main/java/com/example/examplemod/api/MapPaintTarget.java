/*
 * Paint target for maps on a fixed 128 by 128 grid with quantized colors. buildResult writes the
 * base paint array and its size into the result stack's tag without touching the world.
 * finalizeOnTake later reads that tag back and passes the pixels to PaintedMapFactory, which
 * builds the final stack from the level.
 */
package com.example.examplemod.api;

import com.example.examplemod.util.PaintedMapFactory;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

final class MapPaintTarget implements PaintTargetType {

    /**
     * The id() value, which PaintTargets uses as this target's registry key.
     */
    private static final ResourceLocation ID = new ResourceLocation("paintcraft", "map");
    /**
     * Width and height are both this value, so a matching canvas holds 128 * 128 = 16384 pixels.
     */
    private static final int SIZE = 128;

    @Override public ResourceLocation id()     { return ID; }
    @Override public String          displayName() { return "Map"; }
    @Override public int             width()        { return SIZE; }
    @Override public int             height()       { return SIZE; }
    @Override public boolean         quantizeColors() { return true; }

    @Override
    public boolean matches(ItemStack input) {
        // Accepts only stacks of the single item constant Items.f_42516_.
        return input.m_150930_(Items.f_42516_);
    }

    @Override
    public ItemStack buildResult(ItemStack input, int[] base, int[] overlay) {
        // The result is a new stack of Items.f_42676_. It is tagged with the pixel array, the
        // "map" type and the 128 by 128 size.
        ItemStack result = new ItemStack(Items.f_42676_);
        CompoundTag tag  = result.m_41784_();
        tag.m_128385_("PaintCraftData",  base);
        tag.m_128359_("PaintCraftType",  "map");
        tag.m_128405_("PaintCraftDataW", width());
        tag.m_128405_("PaintCraftDataH", height());
        result.m_41714_(Component.m_237113_("Painted Map"));
        return result;
    }

    @Override
    public ItemStack finalizeOnTake(Level level, ItemStack result) {
        CompoundTag tag = result.m_41783_();
        // A stack with no tag or no PaintCraftData key is returned unchanged, so no world work is
        // done for it.
        if (tag == null || !tag.m_128441_("PaintCraftData")) return result;
        int[] data = tag.m_128465_("PaintCraftData");
        // A missing width or height key falls back to 128.
        int srcW   = tag.m_128441_("PaintCraftDataW") ? tag.m_128451_("PaintCraftDataW") : SIZE;
        int srcH   = tag.m_128441_("PaintCraftDataH") ? tag.m_128451_("PaintCraftDataH") : SIZE;
        // The returned stack replaces the tagged preview result.
        return PaintedMapFactory.create(level, data, srcW, srcH);
    }
}
