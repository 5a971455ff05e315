package com.example.examplemod;

import com.example.examplemod.blockentity.PaintingTableBlockEntity;
import com.example.examplemod.screen.PaintingTableMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fml.javafmlmod.FMLModContainer;

/** The booted mod, a fresh level with a painting table at pos, and its player standing beside it. */
class Game {
    final Level level = new Level(false);
    final ServerPlayer player = new ServerPlayer(level);
    final BlockPos pos = new BlockPos(0, 64, 0);

    Game() throws Exception {
        FMLModContainer.load(ExampleMod.class);
        Minecraft.m_91087_().f_91074_ = player;
        player.m_6034_(0.5, 64.5, 2.5);
        level.m_7731_(pos, ModBlocks.PAINTING_TABLE.get().m_49966_(), 3);
    }

    PaintingTableBlockEntity table() { return (PaintingTableBlockEntity) level.m_7702_(pos); }

    PaintingTableMenu open() {
        BlockState state = level.m_8055_(pos);
        state.m_60734_().m_6227_(state, level, pos, player, InteractionHand.MAIN_HAND, null);
        return (PaintingTableMenu) player.f_36096_;
    }

    /** Opens the table and shift-clicks a stack of paper from the first hotbar slot (menu slot 29) in. */
    PaintingTableMenu openWithPaper(int count) {
        PaintingTableMenu menu = open();
        player.m_150109_().m_6836_(0, new ItemStack(Items.f_42516_, count));
        menu.m_7648_(player, 29);
        return menu;
    }

    /** A 128x128 grid with argb at the given cells. */
    static int[] grid(int argb, int... cells) {
        int[] data = new int[128 * 128];
        for (int cell : cells) data[cell] = argb;
        return data;
    }
}
