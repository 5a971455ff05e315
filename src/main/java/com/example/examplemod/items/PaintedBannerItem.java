/*
 * Banner item that gives itself a fixed name and tooltip line, hands BANNER_EXTENSIONS to the
 * client consumer, and extends the superclass placement hook m_7274_. After that hook runs, the
 * paint keys on the held stack are copied into the persistent data of the block entity at the
 * placed position. PaintedBannerBlockRenderer reads them from there.
 */
package com.example.examplemod.items;

import com.example.examplemod.client.ClientSetup;
import com.example.examplemod.util.PaintNbt;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BannerItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import org.jetbrains.annotations.Nullable;

public class PaintedBannerItem extends BannerItem {
    public PaintedBannerItem() {
        super(Blocks.f_50414_, Blocks.f_50430_,
                new Item.Properties().m_41487_(16));
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(ClientSetup.BANNER_EXTENSIONS);
    }

    @Override
    public Component m_7626_(ItemStack stack) {
        return Component.m_237113_("Painted Banner");
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level,
                          List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237113_("§7A hand-painted banner"));
    }

    /** Copies the stack's paint into the placed banner, where PaintedBannerBlockRenderer reads it. */
    @Override
    protected boolean m_7274_(BlockPos pos, Level level, @Nullable Player player,
                              ItemStack stack, BlockState state) {
        // The superclass result is kept and returned unchanged whenever nothing is copied.
        boolean changed = super.m_7274_(pos, level, player, stack, state);
        CompoundTag tag = stack.m_41783_();
        BlockEntity banner = level.m_7702_(pos);
        // Copying starts only when the stack has a tag, a block entity exists at pos and the tag
        // holds PaintNbt.DATA, so WIDTH, HEIGHT and TYPE are never copied on their own.
        if (tag == null || banner == null || !tag.m_128441_(PaintNbt.DATA)) return changed;
        CompoundTag data = banner.getPersistentData();
        // Only keys present on the stack are written; a missing WIDTH, HEIGHT or TYPE leaves
        // whatever value data already holds under that key.
        for (String key : new String[]{PaintNbt.DATA, PaintNbt.WIDTH, PaintNbt.HEIGHT, PaintNbt.TYPE}) {
            if (tag.m_128441_(key)) data.m_128365_(key, tag.m_128423_(key).m_6426_());
        }
        // Once data has been copied the result is true, even when the superclass reported false.
        return true;
    }
}
