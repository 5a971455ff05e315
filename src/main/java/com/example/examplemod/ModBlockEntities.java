/*
 * Registers the painting table's block entity type under the paintcraft namespace through a Forge
 * deferred register, binding the block entity constructor to the painting table block.
 */
package com.example.examplemod;

import com.example.examplemod.blockentity.PaintingTableBlockEntity;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {
    /**
     * Entries added here are built by their suppliers only when this deferred register runs its
     * registry event.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "paintcraft");

    /**
     * The supplier calls ModBlocks.PAINTING_TABLE.get(), so it depends on the block already being
     * registered.
     */
    public static final RegistryObject<BlockEntityType<PaintingTableBlockEntity>> PAINTING_TABLE_BE =
            BLOCK_ENTITIES.register("painting_table",
                    () -> BlockEntityType.Builder.m_155273_(
                            PaintingTableBlockEntity::new,
                            new Block[]{ModBlocks.PAINTING_TABLE.get()}
                    ).m_58966_(null));
}
