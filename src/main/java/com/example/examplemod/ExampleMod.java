/*
 * Entry point of the "paintcraft" mod: it declares the painted map and painted banner items. Its
 * constructor attaches the block, item, block entity and menu registers to the mod event bus,
 * registers the packets and, on the client only, runs the client setup.
 */
package com.example.examplemod;

import com.example.examplemod.client.ClientSetup;
import com.example.examplemod.items.PaintedBannerItem;
import com.example.examplemod.items.PaintedMapItem;
import com.example.examplemod.network.PacketHandler;

import net.minecraft.world.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.RegistryObject;

@Mod("paintcraft")
public class ExampleMod {
    /**
     * Static fields are set when the class loads, before the constructor runs, so both items are
     * already on ModItems.ITEMS when that register is attached to the bus.
     */
    public static final RegistryObject<Item> PAINTED_MAP =
            ModItems.ITEMS.register("painted_map", PaintedMapItem::new);
    public static final RegistryObject<Item> PAINTED_BANNER =
            ModItems.ITEMS.register("painted_banner", PaintedBannerItem::new);

    public ExampleMod() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Blocks first: the block item and the block entity type read the table block.
        ModBlocks.BLOCKS.register(modBus);
        ModItems.ITEMS.register(modBus);
        ModBlockEntities.BLOCK_ENTITIES.register(modBus);
        ModMenuTypes.MENU_TYPES.register(modBus);
        PacketHandler.register();
        if (FMLEnvironment.dist == Dist.CLIENT) {
            ClientSetup.init(modBus);
        }
    }
}
