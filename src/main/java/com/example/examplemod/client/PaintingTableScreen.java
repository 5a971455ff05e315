/*
 * Keeps a local copy of the table's paint as one or two ARGB int layers sized to the current
 * target and edits it with the mouse. It sends both layers in a PaintDataPacket when the mouse is
 * released after a change. The target is the input slot's, else the table's, and is checked on
 * each tick; a new target starts a new grid and a new PaintScreenExtension. That extension sees
 * mouse events first, is ticked and drawn, and is given this screen as its PaintCanvasView.
 */
package com.example.examplemod.client;

import com.example.examplemod.api.PaintTargetType;
import com.example.examplemod.blockentity.PaintingTableBlockEntity;
import com.example.examplemod.client.api.PaintCanvasView;
import com.example.examplemod.client.api.PaintScreenExtension;
import com.example.examplemod.client.api.PaintScreenExtensions;
import com.example.examplemod.network.PacketHandler;
import com.example.examplemod.network.PaintDataPacket;
import com.example.examplemod.screen.PaintingTableMenu;
import com.example.examplemod.util.PaintedMapFactory;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

/**
 * The painting table's screen, drawn with fills: the canvas, a palette of the 16 dye colours and,
 * for a target with more than one layer, a layer switch. Paint reaches the table only through
 * PaintDataPacket, sent on mouse release after a change.
 */
public class PaintingTableScreen extends AbstractContainerScreen<PaintingTableMenu> implements PaintCanvasView {

    /** The dye colours, white to black. */
    private static final int[] PALETTE = {
            0xFFF9FFFE, 0xFFF9801D, 0xFFC74EBD, 0xFF3AB3DA, 0xFFFED83D, 0xFF80C71F, 0xFFF38BAA, 0xFF474F52,
            0xFF9D9D97, 0xFF169C9C, 0xFF8932B8, 0xFF3C44AA, 0xFF835432, 0xFF5E7C16, 0xFFB02E26, 0xFF1D1D21};
    private static final int FRAME_X = 8, FRAME_Y = 18, FRAME_SIZE = 128;
    /** Swatches: 4 rows of 4 boxes right of the canvas; the layer switch is a box below them. */
    private static final int SWATCH_X = 144, SWATCH_Y = 18, SWATCH = 14, SWATCH_STEP = 16;
    /**
     * The layer box at (144, 86) sits below the last swatch row, which ends at 18 + 3 * 16 + 14 =
     * 80.
     */
    private static final int LAYER_X = 144, LAYER_Y = 86;

    private PaintTargetType target;
    @Nullable
    private PaintScreenExtension extension;
    /** Layer 0 is the paint, layer 1 the overlay (empty for a one-layer target). */
    private int[][] layers;
    /**
     * Painted colours come from here: either PALETTE or its quantized form for targets that
     * quantize colours.
     */
    private int[] swatches;
    private int selected;
    private int activeLayer;
    /**
     * True only while a press that landed on the grid is held; drags paint only then.
     */
    private boolean painting;
    /**
     * Set when any cell actually changes. Cleared when a packet is sent and when a new grid
     * starts.
     */
    private boolean changed;

    public PaintingTableScreen(PaintingTableMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        this.f_97726_ = 276;
        this.f_97727_ = 254;
        this.f_97730_ = 56;
        this.f_97731_ = 161;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // Only the first call, while target is still null, builds the grid from the table's data.
        // Later calls keep the layers as painted.
        if (target == null) startGrid(currentTarget(), true);
    }

    /** The input slot's target, else the table's. */
    private PaintTargetType currentTarget() {
        PaintTargetType input = f_97732_.getBlockEntity().getInputTarget();
        return input != null ? input : f_97732_.getBlockEntity().getPaintTarget();
    }

    /**
     * A grid of the target's size, from copies of the table's data when asked and when they fit,
     * else blank; the target's extension may replace each layer.
     */
    private void startGrid(PaintTargetType newTarget, boolean fromTable) {
        if (extension != null) extension.closed();
        target = newTarget;
        extension = PaintScreenExtensions.create(target);
        swatches = target.quantizeColors() ? PaintedMapFactory.createGuiPalette(PALETTE) : PALETTE;
        int size = target.width() * target.height();
        PaintingTableBlockEntity be = f_97732_.getBlockEntity();
        // layers always has two entries; for a one-layer target the second is empty. This lets the
        // release handler send layers[1] and keeps the layer switch's modulo at 2.
        layers = new int[][]{
                fit(fromTable ? be.getPaintData() : null, size),
                target.layers() > 1 ? fit(fromTable ? be.getOverlayData() : null, size) : new int[0]};
        activeLayer = 0;
        changed = false;
        // An extension's layer replaces the blank or table layer only when its length matches.
        // With a 16x16 target, an array of 256 is taken and one of 3 is ignored.
        for (int layer = 0; extension != null && layer < Math.min(target.layers(), layers.length); layer++) {
            int[] initial = extension.initialLayer(inputStack(), layer);
            if (initial != null && initial.length == size) {
                layers[layer] = target.quantizeColors()
                        ? PaintedMapFactory.normalizePaintDataForMap(initial) : initial.clone();
            }
        }
    }

    private static int[] fit(int @Nullable [] data, int size) {
        // Table data is copied only when its length matches. For a 16x16 target, 128 * 128 table
        // data or null gives a blank grid of zeros, which draws as empty.
        return data != null && data.length == size ? data.clone() : new int[size];
    }

    @Override
    protected void m_181908_() {
        PaintTargetType current = currentTarget();
        // Targets are compared by reference. Any switch, such as the input being taken out so the
        // table's target applies, restarts a blank grid and discards unsent paint.
        if (current != target) startGrid(current, false);
        if (extension != null) extension.tick(this);
    }

    @Override
    public void m_7861_() {
        if (extension != null) extension.closed();
        super.m_7861_();
    }

    // ─── Drawing ──────────────────────────────────────────────────────────

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        if (extension != null) extension.renderExtras(graphics, this, mouseX, mouseY);
    }

    @Override
    protected void m_7286_(GuiGraphics g, float partialTick, int mouseX, int mouseY) {
        int x = f_97735_, y = f_97736_;
        g.m_280509_(x, y, x + f_97726_, y + f_97727_, 0xFFC6C6C6);
        for (Slot slot : f_97732_.f_38839_) {
            g.m_280509_(x + slot.f_40220_ - 1, y + slot.f_40221_ - 1,
                    x + slot.f_40220_ + 17, y + slot.f_40221_ + 17, 0xFF8B8B8B);
        }
        g.m_280509_(frameLeft(), frameTop(), frameLeft() + FRAME_SIZE, frameTop() + FRAME_SIZE, 0xFF373737);
        // The overlay is drawn over the paint; cells with no alpha stay empty.
        for (int[] layer : layers) {
            for (int i = 0; i < layer.length; i++) {
                if (layer[i] >>> 24 == 0) continue;
                // The cell index is i = cy * width + cx; for width 16, i = 255 is column 15, row
                // 15.
                int cx = i % target.width(), cy = i / target.width();
                g.m_280509_(cellX(cx), cellY(cy), cellX(cx + 1), cellY(cy + 1), layer[i]);
            }
        }
        for (int i = 0; i < swatches.length; i++) {
            int sx = swatchX(i), sy = swatchY(i);
            if (i == selected) g.m_280509_(sx - 1, sy - 1, sx + SWATCH + 1, sy + SWATCH + 1, 0xFFFFFFFF);
            g.m_280509_(sx, sy, sx + SWATCH, sy + SWATCH, swatches[i]);
        }
        if (target.layers() > 1) {
            g.m_280509_(x + LAYER_X, y + LAYER_Y, x + LAYER_X + SWATCH, y + LAYER_Y + SWATCH, 0xFF404040);
            g.m_280056_(f_96547_, String.valueOf(activeLayer + 1), x + LAYER_X + 4, y + LAYER_Y + 3, 0xFFFFFF, false);
        }
        if (extension != null) extension.renderCanvasOverlay(g, this);
    }

    @Override
    protected void m_280003_(GuiGraphics g, int mouseX, int mouseY) {
        super.m_280003_(g, mouseX, mouseY);
        // Label coordinates are relative to the screen's corner: ScreenTest expects the target's
        // name at (guiLeft + 144, guiTop + 6).
        g.m_280056_(f_96547_, target.displayName(), SWATCH_X, f_97729_, 0x404040, false);
    }

    private int cellX(int cx) { return (int) (canvasOriginX() + cx * cellSize()); }

    private int cellY(int cy) { return (int) (canvasOriginY() + cy * cellSize()); }

    /**
     * Swatch i sits at column i % 4 and row i / 4, so swatch 14 is at (guiLeft + 176, guiTop +
     * 66).
     */
    private int swatchX(int i) { return f_97735_ + SWATCH_X + i % 4 * SWATCH_STEP; }

    private int swatchY(int i) { return f_97736_ + SWATCH_Y + i / 4 * SWATCH_STEP; }

    // ─── Input ────────────────────────────────────────────────────────────

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // An extension that returns true takes the click, and nothing below runs.
        if (extension != null && extension.mouseClicked(this, mouseX, mouseY, button)) return true;
        for (int i = 0; i < swatches.length; i++) {
            if (inside(mouseX, mouseY, swatchX(i), swatchY(i))) {
                selected = i;
                return true;
            }
        }
        if (target.layers() > 1 && inside(mouseX, mouseY, f_97735_ + LAYER_X, f_97736_ + LAYER_Y)) {
            // layers.length is 2, so the switch flips between layers 0 and 1.
            activeLayer = (activeLayer + 1) % layers.length;
            return true;
        }
        // Presses off the grid, or with buttons other than 0 and 1, go on to the superclass.
        painting = paintAt(mouseX, mouseY, button);
        return painting || super.m_6375_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {
        if (extension != null && extension.mouseDragged(this, mouseX, mouseY, button)) return true;
        // A drag paints only if its press began on the grid. Leaving the grid paints nothing but
        // keeps the stroke going.
        if (painting) paintAt(mouseX, mouseY, button);
        return painting || super.m_7979_(mouseX, mouseY, button, dragX, dragY);
    }

    @Override
    public boolean m_6348_(double mouseX, double mouseY, int button) {
        if (extension != null && extension.mouseReleased(this, mouseX, mouseY, button)) return true;
        painting = false;
        // changed is cleared before sending, so each stroke sends at most one packet and a release
        // with no change sends nothing.
        if (changed) {
            changed = false;
            PacketHandler.sendToServer(new PaintDataPacket(f_97732_.getBlockEntity().m_58899_(), layers[0], layers[1],
                    target.id().toString(), target.width(), target.height()));
        }
        return super.m_6348_(mouseX, mouseY, button);
    }

    private static boolean inside(double mouseX, double mouseY, int x, int y) {
        // A point counts from x up to, but not including, x + 14, and likewise for y.
        return mouseX >= x && mouseX < x + SWATCH && mouseY >= y && mouseY < y + SWATCH;
    }

    /** Left button paints the chosen colour on the active layer, right button erases; false off the grid. */
    private boolean paintAt(double mouseX, double mouseY, int button) {
        // floor is used rather than a cast: half a cell left of the origin gives -1, which is
        // rejected, where a cast would give 0.
        int cx = (int) Math.floor((mouseX - canvasOriginX()) / cellSize());
        int cy = (int) Math.floor((mouseY - canvasOriginY()) / cellSize());
        if (button > 1 || cx < 0 || cy < 0 || cx >= target.width() || cy >= target.height()) return false;
        // Erasing writes 0, which the drawer skips because it has no alpha.
        int colour = button == 0 ? swatches[selected] : 0;
        int[] layer = layers[activeLayer];
        int i = cy * target.width() + cx;
        // Once set, changed stays true until release. Painting a cell its own colour does not set
        // it.
        changed |= layer[i] != colour;
        layer[i] = colour;
        return true;
    }

    // ─── PaintCanvasView ──────────────────────────────────────────────────

    @Override public PaintTargetType target()  { return target; }
    @Override public int[] layer(int layerId)  { return layers[layerId]; }
    @Override public int activeLayer()         { return activeLayer; }
    @Override public int dataWidth()           { return target.width(); }
    @Override public int dataHeight()          { return target.height(); }
    @Override public int guiLeft()             { return f_97735_; }
    @Override public int guiTop()              { return f_97736_; }
    @Override public int frameLeft()           { return f_97735_ + FRAME_X; }
    @Override public int frameTop()            { return f_97736_ + FRAME_Y; }
    @Override public int frameWidth()          { return FRAME_SIZE; }
    @Override public int frameHeight()         { return FRAME_SIZE; }

    /** The largest cell that fits the grid in the frame; the grid is centred in it. */
    @Override
    public float cellSize() {
        // For 128x128 this is 1.0, for 16x16 it is 8.0, and for 64x32 it is min(2, 4) = 2.
        return Math.min((float) FRAME_SIZE / target.width(), (float) FRAME_SIZE / target.height());
    }

    @Override
    public float canvasOriginX() { return frameLeft() + (FRAME_SIZE - target.width() * cellSize()) / 2; }

    /**
     * For 64x32 with cell size 2 the grid is 128 by 64. So canvasOriginX is frameLeft and
     * canvasOriginY is frameTop + 32.
     */
    @Override
    public float canvasOriginY() { return frameTop() + (FRAME_SIZE - target.height() * cellSize()) / 2; }

    @Override
    public ItemStack inputStack() { return f_97732_.f_38839_.get(PaintingTableBlockEntity.SLOT_INPUT).m_7993_(); }

    @Override
    public Font font() { return f_96547_; }
}
