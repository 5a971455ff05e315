package com.example.examplemod.client;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.eventbus.api.IEventBus;

/**
 * Client-side registration.
 */
public class ClientSetup {

    public static void init(IEventBus modBus) {
    }

    /** Item extensions for paintable items — uses our custom ISTERs. */
    public static final IClientItemExtensions MAP_EXTENSIONS = new IClientItemExtensions() {
        // Both extensions hand out singleton renderers, so every stack of an item shares one
        // renderer.
        @Override public BlockEntityWithoutLevelRenderer getCustomRenderer() {
            return PaintedMapISTER.INSTANCE;
        }
    };

    public static final IClientItemExtensions BANNER_EXTENSIONS = new IClientItemExtensions() {
        @Override public BlockEntityWithoutLevelRenderer getCustomRenderer() {
            return PaintedBannerISTER.INSTANCE;
        }
    };

    /**
     * Returns true if the item has any paint data.
     */
    public static boolean hasPaintData(ItemStack stack) {
        // Empty stacks are rejected before the tag is read, and a stack with no tag also gives
        // false.
        if (stack.m_41619_()) return false;
        CompoundTag tag = stack.m_41783_();
        // Only the key's presence is checked, not its size, so a true here can still yield a null
        // texture.
        return tag != null && tag.m_128441_("PaintCraftData");
    }
}
