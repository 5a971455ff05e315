/*
 * Wires the mod's client-only rendering into Forge: init registers this class on the mod bus,
 * whose events then bind the painting table menu to its screen and swap in the banner block-entity
 * renderer. The two item extensions each hand out one shared custom item renderer, and
 * hasPaintData gives a quick tag check for painted stacks.
 */
package com.example.examplemod.client;

import com.example.examplemod.ModMenuTypes;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * Client-side registration.
 */
public class ClientSetup {

    public static void init(IEventBus modBus) {
        // Registering the class rather than an instance means only its static @SubscribeEvent
        // methods are called; init must run before client setup and renderer registration fire, or
        // neither binding happens.
        modBus.register(ClientSetup.class);
    }

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        MenuScreens.m_96206_(ModMenuTypes.PAINTING_TABLE_MENU.get(), PaintingTableScreen::new);
    }

    /** Painted banners are drawn by the mod's renderer in place of the game's. */
    @SubscribeEvent
    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // The renderer's constructor receives the provider context, from which it reads the banner
        // model's flag part.
        event.registerBlockEntityRenderer(BlockEntityType.f_58935_, PaintedBannerBlockRenderer::new);
    }

    /** Item extensions for paintable items — uses our custom ISTERs. */
    public static final IClientItemExtensions MAP_EXTENSIONS = new IClientItemExtensions() {
        @Override public BlockEntityWithoutLevelRenderer getCustomRenderer() {
            // Each call returns the same singleton, so every painted item shares one renderer and
            // its state.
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
        // An empty stack or a null tag gives false; only the key's presence is checked, so true
        // does not promise that a texture can be built from it.
        if (stack.m_41619_()) return false;
        CompoundTag tag = stack.m_41783_();
        return tag != null && tag.m_128441_("PaintCraftData");
    }
}
