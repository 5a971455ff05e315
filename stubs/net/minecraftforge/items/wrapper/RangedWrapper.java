// Stand-in for Minecraft 1.20.1 / Forge 47.
package net.minecraftforge.items.wrapper;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemStackHandler;

/**
 * Runs ItemStackHandler's insert and extract over the range; Forge's wrapper forwards them to the
 * composed handler's own methods.
 */
public class RangedWrapper extends ItemStackHandler {
    private final ItemStackHandler compose;
    private final int minSlot, maxSlot;

    public RangedWrapper(ItemStackHandler compose, int minSlot, int maxSlotExclusive) {
        super(0);
        this.compose = compose;
        this.minSlot = minSlot;
        this.maxSlot = maxSlotExclusive;
    }

    private boolean inRange(int slot) { return slot >= 0 && slot < getSlots(); }

    @Override public int getSlots() { return maxSlot - minSlot; }

    @Override
    public ItemStack getStackInSlot(int slot) { return inRange(slot) ? compose.getStackInSlot(slot + minSlot) : ItemStack.f_41583_; }

    @Override
    public void setStackInSlot(int slot, ItemStack stack) { if (inRange(slot)) compose.setStackInSlot(slot + minSlot, stack); }

    @Override public int getSlotLimit(int slot) { return inRange(slot) ? compose.getSlotLimit(slot + minSlot) : 0; }

    @Override
    public boolean isItemValid(int slot, ItemStack stack) { return inRange(slot) && compose.isItemValid(slot + minSlot, stack); }
}
