// Stand-in for Minecraft 1.20.1 / Forge 47.
package net.minecraftforge.items;

import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class SlotItemHandler extends Slot {
    private final IItemHandler itemHandler;
    private final int index;

    public SlotItemHandler(IItemHandler itemHandler, int index, int x, int y) {
        super(x, y);
        this.itemHandler = itemHandler;
        this.index = index;
    }

    @Override public ItemStack m_7993_() { return itemHandler.getStackInSlot(index); }

    @Override
    public void m_5852_(ItemStack stack) {
        ((ItemStackHandler) itemHandler).setStackInSlot(index, stack);
        m_6654_();
    }

    @Override public ItemStack m_6201_(int amount) { return itemHandler.extractItem(index, amount, false); }

    @Override public boolean m_5857_(ItemStack stack) { return !stack.m_41619_() && itemHandler.isItemValid(index, stack); }

    /**
     * Forge instead simulates inserting a full stack into the emptied slot and counts what fits.
     */
    @Override public int m_5866_(ItemStack stack) { return Math.min(itemHandler.getSlotLimit(index), stack.m_41741_()); }
}
