/*
 * Container for the painting table, with an input slot and a result slot backed by the block
 * entity's item handler, followed by 27 main inventory and 9 hotbar slots. Shift-clicking moves
 * stacks from the input or result to the player, and from the player only into the input. Taking
 * from the result slot lets the input's target type finalize the stack, then consumes the inputs.
 * The buffer constructor reads a block position and casts whatever block entity sits there.
 */
package com.example.examplemod.screen;

import com.example.examplemod.ModMenuTypes;
import com.example.examplemod.api.PaintTargetType;
import com.example.examplemod.blockentity.PaintingTableBlockEntity;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;
import net.minecraftforge.items.wrapper.InvWrapper;

import org.jetbrains.annotations.NotNull;

public class PaintingTableMenu extends AbstractContainerMenu {
    private final PaintingTableBlockEntity blockEntity;
    private final IItemHandler playerInventory;

    public PaintingTableMenu(int id, Inventory inv, FriendlyByteBuf data) {
        // The buffer must carry the table's position first. A different block entity type there
        // throws ClassCastException, and an absent one gives null, which m_6875_ treats as
        // invalid.
        this(id, inv, (PaintingTableBlockEntity) inv.f_35978_.m_9236_()
                .m_7702_(data.m_130135_()));
    }

    public PaintingTableMenu(int id, Inventory inv, PaintingTableBlockEntity be) {
        super(ModMenuTypes.PAINTING_TABLE_MENU.get(), id);
        this.blockEntity = be;
        this.playerInventory = new InvWrapper(inv);

        // Adding order fixes the menu indices: 0 input, 1 result, 2–28 main inventory, 29–37
        // hotbar. m_7648_ depends on these indices.
        IItemHandler handler = be.getItemHandler();
        m_38897_(new SlotItemHandler(handler, PaintingTableBlockEntity.SLOT_INPUT, 194, 148));
        m_38897_(new ResultSlot(handler, PaintingTableBlockEntity.SLOT_RESULT, 252, 148, be));

        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Handler indices start at 9 to skip the hotbar. For example, row 1 col 2 maps to
                // index 20, drawn at x 92, y 190.
                m_38897_(new SlotItemHandler(playerInventory,
                        col + row * 9 + 9, 56 + col * 18, 172 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            // Hotbar handler indices 0–8 sit on a single row at y 230, below the three main rows.
            m_38897_(new SlotItemHandler(playerInventory, col, 56 + col * 18, 230));
        }
    }

    public PaintingTableBlockEntity getBlockEntity() {
        return blockEntity;
    }

    @Override
    public boolean m_6875_(@NotNull Player player) {
        // The squared distance from the block's centre (+0.5 on each axis) must be at most 64.0,
        // that is 8 blocks.
        if (blockEntity == null || blockEntity.m_58901_()) return false;
        return player.m_20275_(blockEntity.m_58899_().m_123341_() + 0.5D,
                blockEntity.m_58899_().m_123342_() + 0.5D,
                blockEntity.m_58899_().m_123343_() + 0.5D) <= 64.0D;
    }

    @Override
    public @NotNull ItemStack m_7648_(@NotNull Player player, int index) {
        ItemStack result = ItemStack.f_41583_;
        Slot slot = f_38839_.get(index);
        if (!slot.m_6657_()) return result;

        // The result slot takes its own path, because extraction goes through ResultSlot, which
        // may replace the stack and consumes inputs.
        if (index == 1) {
            // Result slot: extract one item (finalized by the slot) and move it to the player.
            ItemStack previewStack = slot.m_7993_().m_41777_();
            ItemStack extracted = slot.m_6201_(1);
            if (extracted.m_41619_()) return ItemStack.f_41583_;
            result = extracted.m_41777_();
            // Indices 2 to the slot count cover only player slots, so the result never returns to
            // the input.
            if (!m_38903_(extracted, 2, f_38839_.size(), true)) {
                // Player inventory full: put the previous result back.
                slot.m_5852_(previewStack);
                return ItemStack.f_41583_;
            }
            // This runs only after a successful move, so a full inventory never consumes the
            // inputs.
            slot.m_142406_(player, extracted);
            return result;
        }

        ItemStack stack = slot.m_7993_();
        result = stack.m_41777_();

        if (index < 2) {
            // Here index is 0, the input, whose stack goes to the player slots.
            if (!m_38903_(stack, 2, f_38839_.size(), true)) return ItemStack.f_41583_;
        } else {
            // From player inventory → input slot only.
            if (!m_38903_(stack, 0, 1, false)) return ItemStack.f_41583_;
        }

        // When the whole stack moved, the slot is emptied; otherwise the slot is told its stack
        // changed.
        if (stack.m_41619_()) slot.m_5852_(ItemStack.f_41583_);
        else slot.m_6654_();

        // The copy taken before the move is returned, not the reduced stack.
        return result;
    }

    /** Result slot: accepts no items; taking from it consumes the inputs. */
    private static class ResultSlot extends SlotItemHandler {
        private final PaintingTableBlockEntity be;

        ResultSlot(IItemHandler handler, int index, int x, int y,
                   PaintingTableBlockEntity be) {
            super(handler, index, x, y);
            this.be = be;
        }

        @Override
        public boolean m_5857_(@NotNull ItemStack stack) {
            // Always false, so nothing can be placed into the result slot.
            return false;
        }

        @Override
        public @NotNull ItemStack m_6201_(int amount) {
            // Let the input's target finalize the taken stack.
            ItemStack extracted = super.m_6201_(amount);
            // Finalizing is skipped for an empty take or when the block entity has no level. With
            // no input target, the stack is returned as extracted.
            if (!extracted.m_41619_() && be.m_58904_() != null) {
                PaintTargetType target = be.getInputTarget();
                if (target != null) extracted = target.finalizeOnTake(be.m_58904_(), extracted);
            }
            return extracted;
        }

        @Override
        public void m_142406_(@NotNull Player player, @NotNull ItemStack stack) {
            // Inputs are consumed before the superclass take handling runs.
            be.consumeInputs();
            super.m_142406_(player, stack);
        }
    }
}
