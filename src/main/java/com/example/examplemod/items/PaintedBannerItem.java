package com.example.examplemod.items;

import com.example.examplemod.client.ClientSetup;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BannerItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import org.jetbrains.annotations.Nullable;

public class PaintedBannerItem extends BannerItem {
    public PaintedBannerItem() {
        super(Blocks.f_50414_, Blocks.f_50430_,
                new Item.Properties().m_41487_(16));
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        // Client-side handling comes from the BANNER_EXTENSIONS instance, not the map item's.
        consumer.accept(ClientSetup.BANNER_EXTENSIONS);
    }

    @Override
    public Component m_7626_(ItemStack stack) {
        // Every stack gets this fixed name, whatever it holds.
        return Component.m_237113_("Painted Banner");
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level,
                          List<Component> tooltip, TooltipFlag flag) {
        // Every stack gets the same line; level may be null, and it is never read here.
        tooltip.add(Component.m_237113_("§7A hand-painted banner"));
    }
}
