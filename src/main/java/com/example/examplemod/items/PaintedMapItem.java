/*
 * Item whose name component is empty, which hands MAP_EXTENSIONS to the client consumer and shows
 * a fixed two-line tooltip in place of a name.
 */
package com.example.examplemod.items;

import com.example.examplemod.client.ClientSetup;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PaintedMapItem extends Item {

    public PaintedMapItem() {
        super(new Item.Properties().m_41487_(1));
    }

    @Override
    public @NotNull Component m_7626_(@NotNull ItemStack stack) {
        // Name is left empty; the tooltip carries the title.
        return Component.m_237119_();
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        // Each call passes the same shared ClientSetup.MAP_EXTENSIONS instance.
        consumer.accept(ClientSetup.MAP_EXTENSIONS);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level,
                          List<Component> tooltip, TooltipFlag flag) {
        // Both lines are added on every call, whatever the stack, level or flag. The §7 and §8
        // formatting codes draw them in gray and dark gray.
        tooltip.add(Component.m_237113_("§7Painted Map"));
        tooltip.add(Component.m_237113_("§8Hand-painted with PaintCraft"));
    }
}
