// Stand-in for Minecraft 1.20.1 / Forge 47.
package net.minecraftforge.common.extensions;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public interface IForgeMenuType<T extends AbstractContainerMenu> {
    /**
     * The game's version takes a container factory and adds default feature flags.
     */
    static <T extends AbstractContainerMenu> MenuType<T> create(IForgeMenuType<T> factory) {
        return new MenuType<>(factory);
    }

    T create(int windowId, Inventory inventory, FriendlyByteBuf data);
}
