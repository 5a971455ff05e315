/*
 * Tests the painting table screen on a booted Game by pressing, dragging and releasing at cell
 * centres and swatches. Paint must reach the table only on release, the result slot and title must
 * be drawn, and a two-layer target registered in the static block must run every extension hook.
 * Its extension records each hook by name, keeps the view handed to tick, and takes clicks while
 * consumeClicks is set.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.*;

import com.example.examplemod.api.PaintTargetType;
import com.example.examplemod.api.PaintTargets;
import com.example.examplemod.client.PaintedItemRenderer;
import com.example.examplemod.client.PaintingTableScreen;
import com.example.examplemod.client.api.PaintCanvasView;
import com.example.examplemod.client.api.PaintScreenExtension;
import com.example.examplemod.client.api.PaintScreenExtensions;
import com.example.examplemod.screen.PaintingTableMenu;
import com.example.examplemod.util.PaintedMapFactory;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

class ScreenTest {
    /** A 16x16 target with two layers, for filled maps, and its extension that records its hooks. */
    static final PaintTargetType TWO_LAYERS = new PaintTargetType() {
        public ResourceLocation id() { return new ResourceLocation("paintcraft", "two_layers"); }
        public String displayName() { return "Two layers"; }
        public int width() { return 16; }
        public int height() { return 16; }
        public int layers() { return 2; }
        public boolean matches(ItemStack input) { return input.m_150930_(Items.f_42676_); }
        public ItemStack buildResult(ItemStack input, int[] paint, int[] overlay) { return new ItemStack(Items.f_42516_); }
    };
    /**
     * Shared by all tests in the class, so entries only accumulate.
     */
    static final Set<String> hooks = new HashSet<>();
    static PaintCanvasView view;
    static boolean consumeClicks;

    static {
        PaintTargets.register(TWO_LAYERS);
        PaintScreenExtensions.register(TWO_LAYERS.id(), () -> new PaintScreenExtension() {
            public int[] initialLayer(ItemStack input, int layer) {
                hooks.add("initialLayer");
                // Layer 0 gets 3 entries, which does not match 16 * 16 and is ignored. Layer 1
                // gets 256 and replaces the blank overlay.
                int[] green = new int[layer == 1 ? 256 : 3];
                Arrays.fill(green, 0xFF00FF00);
                return green;
            }
            public void renderCanvasOverlay(GuiGraphics g, PaintCanvasView v) { hooks.add("overlay"); }
            public void renderExtras(GuiGraphics g, PaintCanvasView v, int x, int y) { hooks.add("extras"); }
            public boolean mouseClicked(PaintCanvasView v, double x, double y, int b) { hooks.add("clicked"); return consumeClicks; }
            public boolean mouseDragged(PaintCanvasView v, double x, double y, int b) { hooks.add("dragged"); return false; }
            public boolean mouseReleased(PaintCanvasView v, double x, double y, int b) { hooks.add("released"); return false; }
            public void tick(PaintCanvasView v) { hooks.add("tick"); view = v; }
            public void closed() { hooks.add("closed"); }
        });
    }

    static PaintingTableScreen screen() { return (PaintingTableScreen) Minecraft.m_91087_().f_91080_; }

    static void click(PaintingTableScreen s, int cx, int cy, int button) {
        s.m_6375_(s.canvasOriginX() + (cx + 0.5) * s.cellSize(), s.canvasOriginY() + (cy + 0.5) * s.cellSize(), button);
    }

    /** The swatches stand in rows of 4, 16 pixels apart, from (144, 18). */
    static void pick(PaintingTableScreen s, int swatch) {
        // Clicks 6 pixels into the swatch box: swatch 14 is hit at (guiLeft + 182, guiTop + 72),
        // inside its box at (176, 66).
        s.m_6375_(s.guiLeft() + 150 + swatch % 4 * 16, s.guiTop() + 24 + swatch / 4 * 16, 0);
    }

    @Test
    void paintingOnTheScreenReachesTheTableOnRelease() throws Exception {
        Game game = new Game();
        game.openWithPaper(1);
        PaintingTableScreen s = screen();
        s.m_86600_();
        // Swatch 14 is PALETTE's 0xFFB02E26, which the table holds as toMapDisplayColor of it.
        pick(s, 14);
        click(s, 0, 0, 0);
        // With cell size 1, these drags land on cells 1 and 2 of row 0.
        s.m_7979_(s.canvasOriginX() + 1.5, s.canvasOriginY() + 0.5, 0, 1, 0);
        s.m_7979_(s.canvasOriginX() + 2.5, s.canvasOriginY() + 0.5, 0, 1, 0);
        // Nothing reaches the table before release.
        assertEquals(0, game.table().getPaintData()[0]);
        s.m_6348_(0, 0, 0);
        int red = PaintedMapFactory.toMapDisplayColor(0xFFB02E26);
        assertArrayEquals(new int[]{red, red, red, 0}, Arrays.copyOf(game.table().getPaintData(), 4));
        // A right click erases cell 1, and its release sends the change.
        click(s, 1, 0, 1);
        s.m_6348_(0, 0, 1);
        assertEquals(0, game.table().getPaintData()[1]);
        game.table().setPaintData(new int[128 * 128], "paintcraft:map");
        // With no change since the last release nothing is sent, so the reset table keeps 0.
        s.m_6348_(0, 0, 0);
        assertEquals(0, game.table().getPaintData()[0]);
    }

    @Test
    void resultSlotShowsThePaintTexture() throws Exception {
        Game game = new Game();
        game.openWithPaper(1);
        game.table().setPaintData(Game.grid(0xFFFF0000, 0), "paintcraft:map", 128, 128);
        PaintingTableScreen s = screen();
        GuiGraphics g = new GuiGraphics();
        s.m_88315_(g, 0, 0, 0);
        ResourceLocation texture = PaintedItemRenderer.getOrCreateTexture(game.table().getItemHandler().getStackInSlot(1));
        // The result stack is drawn with its paint texture, 16x16, at (guiLeft + 252, guiTop +
        // 148).
        assertTrue(g.drawn.contains(List.of("blit", texture, s.guiLeft() + 252, s.guiTop() + 148, 16, 16)));
        assertTrue(g.drawn.contains(List.of("text", "Map", s.guiLeft() + 144, s.guiTop() + 6, 0x404040)));
    }

    @Test
    void extensionHooksAndASecondLayer() throws Exception {
        Game game = new Game();
        PaintingTableMenu menu = game.open();
        game.player.m_150109_().m_6836_(0, new ItemStack(Items.f_42676_));
        menu.m_7648_(game.player, 29);
        PaintingTableScreen s = screen();
        // The tick sees the new input's target and starts its grid and extension. It then calls
        // tick, which stores the view.
        s.m_86600_();
        assertSame(s, view);
        // 16 cells across give a cell size of 128 / 16 = 8, so the grid fills the frame and starts
        // at frameLeft.
        assertEquals(List.of(TWO_LAYERS, 16, 8.0F, (float) s.frameLeft()),
                List.of(view.target(), view.dataWidth(), view.cellSize(), view.canvasOriginX()));
        assertEquals(0xFF00FF00, view.layer(1)[255]);
        consumeClicks = true;
        click(s, 0, 0, 0);
        // The extension took the click, so layer 0 stays blank.
        assertEquals(0, view.layer(0)[0]);
        consumeClicks = false;
        // (150, 92) is inside the layer box at (144, 86) and switches to layer 1.
        s.m_6375_(s.guiLeft() + 150, s.guiTop() + 92, 0);
        assertEquals(1, view.activeLayer());
        click(s, 0, 0, 0);
        // A drag off the grid paints nothing but still reaches the extension's dragged hook.
        s.m_7979_(0, 0, 0, 0, 0);
        s.m_6348_(0, 0, 0);
        s.m_88315_(new GuiGraphics(), 0, 0, 0);
        // Overlay cell 0 now holds swatch 0's colour, and cell 1 keeps the green from
        // initialLayer.
        assertArrayEquals(new int[]{0xFFF9FFFE, 0xFF00FF00}, Arrays.copyOf(game.table().getOverlayData(), 2));
        // Clearing the screen closes it, which reaches the extension's closed hook.
        Minecraft.m_91087_().m_91152_(null);
        assertEquals(Set.of("initialLayer", "overlay", "extras", "clicked", "dragged", "released", "tick", "closed"), hooks);
    }
}
