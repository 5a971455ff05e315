// Stand-in for Minecraft 1.20.1 / Forge 47.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class Slot {
    public final int f_40220_, f_40221_;

    protected Slot(int x, int y) {
        f_40220_ = x;
        f_40221_ = y;
    }

    public abstract ItemStack m_7993_();

    public abstract void m_5852_(ItemStack stack);

    public abstract ItemStack m_6201_(int amount);

    public abstract boolean m_5857_(ItemStack stack);

    public abstract int m_5866_(ItemStack stack);

    public boolean m_6657_() { return !m_7993_().m_41619_(); }

    /**
     * Does nothing; the game marks the slot's container changed.
     */
    public void m_6654_() {
    }

    public void m_142406_(Player player, ItemStack stack) { m_6654_(); }
}
