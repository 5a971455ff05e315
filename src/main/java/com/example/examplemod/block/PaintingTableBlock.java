/*
 * The painting table block gives each placed table a PaintingTableBlockEntity and renders it as a
 * model. On use, it opens the table's menu from the server side, passing the table's position.
 * When the table is replaced by another block, it has the entity drop its slots. It ticks the
 * entity through PaintingTableBlockEntity.tick for the table's own block entity type.
 */
package com.example.examplemod.block;

import com.example.examplemod.ModBlockEntities;
import com.example.examplemod.blockentity.PaintingTableBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

public class PaintingTableBlock extends BaseEntityBlock {

    public PaintingTableBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new PaintingTableBlockEntity(pos, state);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
                                     InteractionHand hand, BlockHitResult hit) {
        // The server opens the menu; the pos goes into the open data, from which the client's
        // menu finds the table.
        if (!level.f_46443_ && level.m_7702_(pos) instanceof PaintingTableBlockEntity table) {
            NetworkHooks.openScreen((ServerPlayer) player, table, pos);
        }
        // The result depends only on which side the level is on, not on whether a menu was opened.
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moving) {
        // Only another block drops the slots; a new state of the table itself keeps them.
        if (!state.m_60713_(newState.m_60734_()) && level.m_7702_(pos) instanceof PaintingTableBlockEntity table) {
            table.drops();
        }
        // The entity is looked up and emptied before the superclass handling runs.
        super.m_6810_(state, level, pos, newState, moving);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state,
                                                                  BlockEntityType<T> type) {
        // m_152132_ is given the type asked for, the table's registered type and the tick method.
        // The method is nullable for types that get no ticker.
        return m_152132_(type, ModBlockEntities.PAINTING_TABLE_BE.get(), PaintingTableBlockEntity::tick);
    }
}
