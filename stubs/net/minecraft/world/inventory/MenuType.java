// Stand-in for Minecraft 1.20.1 / Forge 47.
package net.minecraft.world.inventory;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.common.extensions.IForgeMenuType;

public class MenuType<T extends AbstractContainerMenu> implements IForgeMenuType<T> {
    private final IForgeMenuType<T> factory;

    /**
     * Wraps the factory alone; the game's constructor takes a supplier and feature flags.
     */
    public MenuType(IForgeMenuType<T> factory) { this.factory = factory; }

    @Override
    public T create(int windowId, Inventory inventory, FriendlyByteBuf data) { return factory.create(windowId, inventory, data); }
}
