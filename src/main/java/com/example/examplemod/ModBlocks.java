/*
 * Keeps the mod's block register with the painting table on it, and puts the table's block item on
 * the mod's item register.
 */
package com.example.examplemod;

import com.example.examplemod.block.PaintingTableBlock;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "paintcraft");

    /**
     * The supplier runs only when the register fires. The block item's supplier calls
     * PAINTING_TABLE.get(), which needs the block to exist by then.
     */
    public static final RegistryObject<Block> PAINTING_TABLE =
            BLOCKS.register("painting_table",
                    () -> new PaintingTableBlock(BlockBehaviour.Properties.m_284310_().m_60978_(2.5F)));

    /** The table's block item, on the mod's item register. */
    public static final RegistryObject<Item> PAINTING_TABLE_ITEM =
            ModItems.ITEMS.register("painting_table",
                    () -> new BlockItem(PAINTING_TABLE.get(), new Item.Properties()));
}
