// Stand-in for Minecraft 1.20.1 / Forge 47.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public final Player f_35978_;
    private final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.f_41583_));

    public Inventory(Player player) { f_35978_ = player; }

    /**
     * Counts 36 slots; the game's inventory, with armor and offhand, has 41.
     */
    public int m_6643_() { return items.size(); }

    public ItemStack m_8020_(int slot) { return items.get(slot); }

    public void m_6836_(int slot, ItemStack stack) { items.set(slot, stack); }
}
