// Stand-in for Minecraft 1.20.1 / Forge 47.
package net.minecraftforge.items;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class ItemStackHandler implements IItemHandler {
    private final List<ItemStack> stacks;

    public ItemStackHandler(int size) { stacks = new ArrayList<>(Collections.nCopies(size, ItemStack.f_41583_)); }

    public int getSlots() { return stacks.size(); }

    public ItemStack getStackInSlot(int slot) { return stacks.get(slot); }

    public void setStackInSlot(int slot, ItemStack stack) {
        stacks.set(slot, stack);
        onContentsChanged(slot);
    }

    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        ItemStack here = getStackInSlot(slot);
        if (stack.m_41619_() || !isItemValid(slot, stack) || !here.m_41619_() && !ItemStack.m_150942_(here, stack))
            return stack;
        int moved = Math.min(stack.m_41613_(), Math.min(getSlotLimit(slot), stack.m_41741_()) - here.m_41613_());
        if (moved <= 0) return stack;
        if (!simulate) setStackInSlot(slot, withCount(stack, here.m_41613_() + moved));
        return withCount(stack, stack.m_41613_() - moved);
    }

    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack here = getStackInSlot(slot);
        int moved = Math.min(amount, here.m_41613_());
        if (moved <= 0) return ItemStack.f_41583_;
        if (!simulate) setStackInSlot(slot, withCount(here, here.m_41613_() - moved));
        return withCount(here, moved);
    }

    public int getSlotLimit(int slot) { return 64; }

    public boolean isItemValid(int slot, ItemStack stack) { return true; }

    protected void onContentsChanged(int slot) {
    }

    /**
     * Keys each filled slot as Slot0, Slot1 and so on; Forge writes an Items list with a Size, so
     * saves differ.
     */
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        for (int i = 0; i < stacks.size(); i++) {
            if (!stacks.get(i).m_41619_()) tag.m_128365_("Slot" + i, stacks.get(i).m_41739_(new CompoundTag()));
        }
        return tag;
    }

    /**
     * Keeps the current slot count; Forge resizes to the saved Size and then calls onLoad.
     */
    public void deserializeNBT(CompoundTag tag) {
        for (int i = 0; i < stacks.size(); i++) {
            stacks.set(i, tag.m_128441_("Slot" + i) ? ItemStack.m_41712_(tag.m_128469_("Slot" + i)) : ItemStack.f_41583_);
        }
    }

    private static ItemStack withCount(ItemStack stack, int count) {
        if (count <= 0) return ItemStack.f_41583_;
        ItemStack copy = stack.m_41777_();
        copy.m_41764_(count);
        return copy;
    }
}
