// Stand-in for Minecraft 1.20.1 / Forge 47.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    /**
     * Only two items exist here, each registered when the class loads.
     */
    public static final Item f_42516_ = register("paper", new Item(new Item.Properties()));
    public static final Item f_42676_ = register("filled_map", new MapItem(new Item.Properties()));

    private static Item register(String id, Item item) {
        ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", id), item);
        return item;
    }
}
