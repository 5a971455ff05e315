/*
 * Block entity for the painting table. It holds a two-slot inventory, a paint buffer with an
 * optional overlay of equal length, the canvas size and the chosen target. Any change to the input
 * slot and every paint setter call updateResult. That method fills the result slot only when the
 * input matches a target whose size equals the canvas and some paint exists. consumeInputs takes
 * one input and blanks the buffers. Saving writes all of this state, and loading rebuilds it,
 * replacing arrays whose lengths don't fit. Automation reaches only the input slot, through a
 * capability that is created in onLoad.
 */
package com.example.examplemod.blockentity;

import com.example.examplemod.ModBlockEntities;
import com.example.examplemod.api.PaintTargetType;
import com.example.examplemod.api.PaintTargets;
import com.example.examplemod.screen.PaintingTableMenu;
import com.example.examplemod.util.PaintNbt;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Containers;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.wrapper.RangedWrapper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PaintingTableBlockEntity extends BlockEntity implements MenuProvider {

    /** Slot: base paintable item (e.g. a map) */
    public static final int SLOT_INPUT  = 0;
    /** @deprecated use {@link #SLOT_INPUT}. */
    @Deprecated public static final int SLOT_PAPER = 0;
    /** Slot: output item */
    public static final int SLOT_RESULT = 1;
    /**
     * Sizes both the item handler and the temporary container used by drops().
     */
    public static final int SLOT_COUNT  = 2;

    /**
     * Default canvas size when none is given. The initial buffer is 128 * 128 = 16384 ints.
     */
    public static final int MAP_SIZE = 128;

    /**
     * Inventory whose callbacks keep the result slot in step with the input.
     */
    private final ItemStackHandler itemHandler = new ItemStackHandler(SLOT_COUNT) {
        @Override
        protected void onContentsChanged(int slot) {
            m_6596_();
            // updateResult writes the result slot, which calls this method again with slot 1.
            // Limiting the rebuild to the input slot stops that from recursing.
            if (slot == SLOT_INPUT) updateResult();
        }

        @Override
        public boolean isItemValid(int slot, @NotNull ItemStack stack) {
            // The input slot accepts only stacks that some registered target matches. The result
            // slot rejects every insertion, so it can only be taken from.
            return switch (slot) {
                case SLOT_INPUT  -> PaintTargets.forInput(stack) != null;
                case SLOT_RESULT -> false;
                default          -> false;
            };
        }
    };

    /**
     * Row-major pixels whose length should equal customW * customH. Otherwise updateResult
     * produces no result.
     */
    private int[] paintData    = new int[MAP_SIZE * MAP_SIZE];
    /**
     * An empty array means no overlay. A non-empty overlay is kept only when its length equals
     * paintData's.
     */
    private int[] overlayData  = new int[0];
    private int   customW      = MAP_SIZE;
    private int   customH      = MAP_SIZE;
    /**
     * Starts as the map target. The setters and loading replace it through PaintTargets.byId,
     * which falls back to the map target for unknown ids.
     */
    private PaintTargetType target = PaintTargets.MAP;

    /**
     * Stays empty until onLoad, so capability queries before then get an empty optional.
     */
    private LazyOptional<IItemHandler> lazyItemHandler = LazyOptional.empty();

    public PaintingTableBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.PAINTING_TABLE_BE.get(), pos, state);
    }

    // ─── Accessors ────────────────────────────────────────────────────────
    public ItemStackHandler getItemHandler()    { return itemHandler; }
    /**
     * Hands out the live array. Writes through it change the table without rerunning updateResult.
     */
    public int[]            getPaintData()      { return paintData; }
    public int[]            getOverlayData()    { return overlayData; }
    public int              getCustomW()        { return customW; }
    public int              getCustomH()        { return customH; }

    /** Returns the current output target id (e.g. "paintcraft:map"). */
    public String getPaintMode()           { return target.id().toString(); }
    public PaintTargetType getPaintTarget(){ return target; }

    /** Returns the target that matches the item currently in the input slot, or null. */
    @Nullable
    public PaintTargetType getInputTarget() {
        return PaintTargets.forInput(itemHandler.getStackInSlot(SLOT_INPUT));
    }

    // ─── Data setters ─────────────────────────────────────────────────────

    public void setPaintData(int[] data, String mode, int w, int h) {
        // Same as the full setter, but with an empty overlay.
        this.setPaintData(data, new int[0], mode, w, h);
    }

    public void setPaintData(int[] data, int[] overlay, String mode, int w, int h) {
        this.paintData   = data;
        // A mismatched overlay is dropped. For example, 16384 pixels with a 100-entry overlay
        // leaves no overlay.
        this.overlayData = overlay.length == data.length ? overlay : new int[0];
        this.customW     = w;
        this.customH     = h;
        this.target      = PaintTargets.byId(mode);
        this.m_6596_();
        updateResult();
    }

    /**
     * Keeps the current overlay and canvas size. If data's length differs from customW * customH,
     * updateResult empties the result slot.
     */
    public void setPaintData(int[] data, String mode) {
        this.paintData = data;
        this.target    = PaintTargets.byId(mode);
        this.m_6596_();
        updateResult();
    }

    // ─── Result ───────────────────────────────────────────────────────────

    public void updateResult() {
        // While f_58857_ is null, nothing is computed and the result slot keeps whatever it held.
        if (this.f_58857_ == null) return;
        ItemStack input          = itemHandler.getStackInSlot(SLOT_INPUT);
        PaintTargetType inputTarget = PaintTargets.forInput(input);
        boolean hasPaint         = PaintNbt.hasPaint(paintData) || PaintNbt.hasPaint(overlayData);
        // For the map target, customW = customH = 128 with 16384 pixels passes. A 64 by 64 canvas
        // fails, even with paint present.
        boolean dimensionMatches = inputTarget != null
                && customW == inputTarget.width()
                && customH == inputTarget.height()
                && paintData.length == customW * customH;

        if (hasPaint && dimensionMatches) {
            itemHandler.setStackInSlot(SLOT_RESULT,
                    inputTarget.buildResult(input, paintData, overlayData));
        } else {
            // The result is cleared whenever there is no paint, no matching input target, or a
            // size mismatch.
            itemHandler.setStackInSlot(SLOT_RESULT, ItemStack.f_41583_);
        }
    }

    /**
     * extractItem fires onContentsChanged for the input slot, which rebuilds the result while the
     * old paint is still in place. The updateResult at the end recomputes from the blanked
     * buffers.
     */
    public void consumeInputs() {
        itemHandler.extractItem(SLOT_INPUT, 1, false);
        // The new buffer keeps the current canvas size, with every pixel zeroed.
        this.paintData   = new int[customW * customH];
        this.overlayData = new int[0];
        m_6596_();
        updateResult();
    }

    // ─── Drops ────────────────────────────────────────────────────────────

    public void drops() {
        // Copied into a SimpleContainer because the drop helper takes a Container, not an item
        // handler. The result slot only previews the input, so it is not dropped.
        SimpleContainer inv = new SimpleContainer(SLOT_COUNT);
        // Only the input slot is copied, so the result slot's item is never dropped.
        inv.m_6836_(SLOT_INPUT, itemHandler.getStackInSlot(SLOT_INPUT));
        if (this.f_58857_ != null) {
            // Without a level there is nowhere to drop items, so the input is not spilled.
            Containers.m_19002_(this.f_58857_, this.f_58858_, inv);
        }
    }

    // ─── Tick
    public static void tick(Level level, BlockPos pos, BlockState state,
                            PaintingTableBlockEntity be) {}

    // ─── Capabilities ─────────────────────────────────────────────────────
    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap,
                                                      @Nullable Direction side) {
        // Every side gets the same handler. Before onLoad this is still the empty optional.
        if (cap == ForgeCapabilities.ITEM_HANDLER)
            return this.lazyItemHandler.cast();
        return super.getCapability(cap, side);
    }

    /**
     * RangedWrapper's upper bound is exclusive, so the range SLOT_INPUT to SLOT_RESULT covers slot
     * 0 alone.
     */
    @Override
    public void onLoad() {
        super.onLoad();
        // Only the input slot is exposed to automation
        this.lazyItemHandler = LazyOptional.of(
                () -> new RangedWrapper(this.itemHandler, SLOT_INPUT, SLOT_RESULT));
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        // Invalidating tells holders of the capability that the handler is gone, so they stop
        // using it.
        this.lazyItemHandler.invalidate();
    }

    // ─── NBT ──────────────────────────────────────────────────────────────

    @Override
    protected void m_183515_(CompoundTag tag) {
        // Saves the inventory, both arrays, the canvas size and the target id as a string.
        // m_142466_ reads these keys back.
        tag.m_128365_("inventory",   itemHandler.serializeNBT());
        tag.m_128385_("paintData",   paintData);
        tag.m_128385_("overlayData", overlayData);
        tag.m_128405_("customW",     customW);
        tag.m_128405_("customH",     customH);
        tag.m_128359_("paintTarget", target.id().toString());
        super.m_183515_(tag);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        // Restores the inventory before the canvas and target fields.
        super.m_142466_(tag);
        itemHandler.deserializeNBT(tag.m_128469_("inventory"));
        // Older or incomplete tags without a size fall back to 128.
        customW = tag.m_128441_("customW") ? tag.m_128451_("customW") : MAP_SIZE;
        customH = tag.m_128441_("customH") ? tag.m_128451_("customH") : MAP_SIZE;
        // A missing key passes null to byId, which yields the map target.
        target  = PaintTargets.byId(tag.m_128441_("paintTarget") ? tag.m_128461_("paintTarget") : null);

        // Without this key, paintData keeps its current array. A saved array of the wrong length
        // becomes a zeroed one of the expected size, so saved 16384 pixels on a 64 by 64 canvas
        // become int[4096].
        if (tag.m_128441_("paintData")) {
            paintData = tag.m_128465_("paintData");
            int expected = customW * customH;
            if (paintData.length != expected) paintData = new int[expected];
        }
        overlayData = tag.m_128441_("overlayData") ? tag.m_128465_("overlayData") : new int[0];
        // The overlay is checked after paintData is settled, keeping the rule that the overlay is
        // empty or the same length as paintData.
        if (overlayData.length != paintData.length) overlayData = new int[0];
    }

    // ─── MenuProvider ─────────────────────────────────────────────────────

    @Override
    public Component m_5446_() {
        // The title comes from the container.paintcraft.painting_table translation key.
        return Component.m_237115_("container.paintcraft.painting_table");
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory inv, Player player) {
        // The menu gets this block entity directly, along with the window id and the player's
        // inventory.
        return new PaintingTableMenu(id, inv, this);
    }
}
