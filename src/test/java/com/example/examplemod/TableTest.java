/*
 * Drives the painting table mod through a stub game and checks it by its effects: registrations,
 * the table block and block entity, the menu and screen, paint packets and their decoder, taking
 * results, saving and loading, the item-handler capability, the paint-target registry and map
 * colour conversion. Most tests build a new Game for its level, player, table position and
 * helpers. openWithPaper(n) opens the table's menu with n items in slot 0 and leaves a
 * PaintingTableScreen as the client screen. Game.grid(colour, i) gives paint whose cell i holds
 * that colour.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.*;

import com.example.examplemod.api.PaintTargetType;
import com.example.examplemod.api.PaintTargets;
import com.example.examplemod.block.PaintingTableBlock;
import com.example.examplemod.blockentity.PaintingTableBlockEntity;
import com.example.examplemod.client.PaintedBannerBlockRenderer;
import com.example.examplemod.client.PaintingTableScreen;
import com.example.examplemod.network.PacketHandler;
import com.example.examplemod.network.PaintDataPacket;
import com.example.examplemod.screen.PaintingTableMenu;
import com.example.examplemod.util.PaintedMapFactory;

import io.netty.buffer.Unpooled;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.MapItem;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BannerBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.saveddata.maps.MapItemSavedData;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class TableTest {
    static final int RED = 0xFFFF0000;

    @Test
    void modBootsAndRegistersEverything() throws Exception {
        Game game = new Game();
        // Keys are compared as full strings in this exact order, so renaming an id, its namespace
        // or the order fails here.
        assertEquals(List.of("paintcraft:painted_map", "paintcraft:painted_banner", "paintcraft:painting_table"),
                List.of(ExampleMod.PAINTED_MAP, ExampleMod.PAINTED_BANNER, ModBlocks.PAINTING_TABLE_ITEM).stream()
                        .map(item -> ForgeRegistries.ITEMS.getKey(item.get()).toString()).toList());
        // The stub MenuScreens gives null for a menu type with no screen, so a non-null factory
        // proves one was registered during setup.
        assertNotNull(MenuScreens.getScreenFactory(ModMenuTypes.PAINTING_TABLE_MENU.get()));
        // The stub dispatcher on the shared client singleton builds and caches a renderer from the
        // provider registered for the banner entity's type, so this checks that the mod's provider
        // is the one held for that type.
        assertInstanceOf(PaintedBannerBlockRenderer.class, Minecraft.m_91087_().m_167982_()
                .m_112265_(new BannerBlockEntity(game.pos, Blocks.f_50414_.m_49966_())));
    }

    @Test
    void tableOpensTicksAndDropsItsSlots() throws Exception {
        Game game = new Game();
        PaintingTableBlockEntity table = game.table();
        PaintingTableBlock block = (PaintingTableBlock) ModBlocks.PAINTING_TABLE.get();
        // m_142354_ must give a ticker only for the table's own block entity type and null for any
        // other, here f_58935_.
        assertNotNull(block.m_142354_(game.level, null, ModBlockEntities.PAINTING_TABLE_BE.get()));
        assertNull(block.m_142354_(game.level, null, BlockEntityType.f_58935_));
        PaintingTableMenu menu = game.openWithPaper(1);
        PaintingTableScreen screen = (PaintingTableScreen) Minecraft.m_91087_().f_91080_;
        // The screen holds its own menu instance, separate from the one openWithPaper returned,
        // yet both reach the same block entity.
        assertNotSame(menu, screen.m_6262_());
        assertSame(table, screen.m_6262_().getBlockEntity());
        // Setting paint fills the result slot, as the result-taking test shows, so the drop check
        // below proves that only the input spills.
        table.setPaintData(Game.grid(RED, 0), "paintcraft:map", 128, 128);
        // Afterwards the entity must be gone and dropped must list exactly one stack, of f_42516_;
        // its count is not checked.
        game.level.m_46961_(game.pos, false);
        assertNull(game.level.m_7702_(game.pos));
        assertEquals(List.of(Items.f_42516_), game.level.dropped.stream().map(ItemStack::m_41720_).toList());
    }

    @Test
    void menuTakesOnlyPaperAndClosesFarAwayOrWhenRemoved() throws Exception {
        Game game = new Game();
        PaintingTableMenu menu = game.openWithPaper(3);
        assertEquals(3, menu.f_38839_.get(0).m_7993_().m_41613_());
        // m_5857_ refuses f_42676_ in slot 0, and slot 1 refuses even the input item.
        assertFalse(menu.f_38839_.get(0).m_5857_(new ItemStack(Items.f_42676_)));
        assertFalse(menu.f_38839_.get(1).m_5857_(new ItemStack(Items.f_42516_)));
        // m_7648_ on slot 0 must move the whole stack of 3 into the player's inventory, which has
        // room here, and empty the slot.
        assertEquals(3, menu.m_7648_(game.player, 0).m_41613_());
        assertTrue(menu.f_38839_.get(0).m_7993_().m_41619_());
        assertTrue(menu.m_6875_(game.player));
        // At z 8.6 the player must be out of reach; back at z 2.5 reach returns, so the final
        // false can only come from removing the block.
        game.player.m_6034_(0.5, 64.5, 8.6);
        assertFalse(menu.m_6875_(game.player));
        game.player.m_6034_(0.5, 64.5, 2.5);
        game.level.m_46961_(game.pos, false);
        assertFalse(menu.m_6875_(game.player));
    }

    @Test
    void paintPacketUpdatesOnlyTheOpenTable() throws Exception {
        Game game = new Game();
        BlockPos other = new BlockPos(9, 64, 0);
        game.level.m_7731_(other, ModBlocks.PAINTING_TABLE.get().m_49966_(), 3);
        // With no menu open, a packet for game.pos must change nothing, so cell 5 stays 0.
        PacketHandler.sendToServer(new PaintDataPacket(game.pos, Game.grid(RED, 5), "paintcraft:map", 128, 128));
        assertEquals(0, game.table().getPaintData()[5]);
        game.openWithPaper(1);
        // The menu is now open on game.pos, so a packet naming the other table must be ignored
        // too.
        PacketHandler.sendToServer(new PaintDataPacket(other, Game.grid(RED, 5), "paintcraft:map", 128, 128));
        assertEquals(0, ((PaintingTableBlockEntity) game.level.m_7702_(other)).getPaintData()[5]);
        // A packet for the open table applies: cell 5 becomes RED, and slot 1 holds a stack tagged
        // with the paint, the type map without its namespace, and 128 by 128.
        PacketHandler.sendToServer(new PaintDataPacket(game.pos, Game.grid(RED, 5), "paintcraft:map", 128, 128));
        assertEquals(RED, game.table().getPaintData()[5]);
        CompoundTag tag = game.table().getItemHandler().getStackInSlot(1).m_41783_();
        assertEquals(List.of(RED, "map", 128, 128), List.of(tag.m_128465_("PaintCraftData")[5],
                tag.m_128461_("PaintCraftType"), tag.m_128451_("PaintCraftDataW"), tag.m_128451_("PaintCraftDataH")));
    }

    @Test
    void decodeRefusesBadSizesAndOverlays() {
        BlockPos pos = new BlockPos(1, 2, 3);
        // Each packet encodes, but decode must refuse it: 3 cells for 2 by 2; 256 by 256 with a
        // matching 65536 cells, so the size alone is refused while 128 by 128 passes elsewhere; a
        // 3-cell overlay against 4 paint cells.
        for (PaintDataPacket bad : List.of(new PaintDataPacket(pos, new int[3], "paintcraft:map", 2, 2),
                new PaintDataPacket(pos, new int[256 * 256], "paintcraft:map", 256, 256),
                new PaintDataPacket(pos, new int[4], new int[3], "paintcraft:map", 2, 2))) {
            // A new buffer per packet keeps bytes left by one failed decode from reaching the
            // next.
            FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
            PaintDataPacket.encode(bad, buf);
            assertThrows(IllegalArgumentException.class, () -> PaintDataPacket.decode(buf));
        }
    }

    @Test
    void takingTheResultGivesALockedPaintedMapAndUsesOnePaper() throws Exception {
        Game game = new Game();
        PaintingTableMenu menu = game.openWithPaper(3);
        game.table().setPaintData(Game.grid(0xFFFFFFFF, 0), "paintcraft:map", 128, 128);
        // m_7648_ on slot 1 moves the result out and returns a map stack whose saved data must
        // have f_77892_ set.
        ItemStack map = menu.m_7648_(game.player, 1);
        MapItemSavedData data = MapItem.m_42853_(map, game.level);
        assertTrue(data.f_77892_);
        assertEquals("Painted Map", map.m_41786_().getString());
        // Colour bytes are base times 4 plus shade, so 34 is base 8, shade 2, and the empty 3 is
        // base 0, shade 3.
        assertEquals(8 * 4 + 2, data.f_77891_[0]);      // white: snow at full brightness
        assertEquals(3, data.f_77891_[1]);              // unpainted: the empty colour
        assertEquals(2, menu.f_38839_.get(0).m_7993_().m_41613_());
        // Paint refills the result, then the slot is taken through m_6201_ and m_142406_ rather
        // than m_7648_; this route must also set f_77892_ and use a second input, leaving 1.
        game.table().setPaintData(Game.grid(0xFFFFFFFF, 0), "paintcraft:map", 128, 128);
        ItemStack taken = menu.f_38839_.get(1).m_6201_(1);   // a plain take: remove, then onTake
        menu.f_38839_.get(1).m_142406_(game.player, taken);
        assertTrue(MapItem.m_42853_(taken, game.level).f_77892_);
        assertEquals(1, menu.f_38839_.get(0).m_7993_().m_41613_());
    }

    @Test
    void resultStaysWhenTheInventoryIsFull() throws Exception {
        Game game = new Game();
        PaintingTableMenu menu = game.openWithPaper(1);
        game.table().setPaintData(Game.grid(RED, 0), "paintcraft:map", 128, 128);
        for (int i = 0; i < 36; i++) game.player.m_150109_().m_6836_(i, new ItemStack(Items.f_42676_));
        // With indices 0 to 35 full, m_7648_ must return empty and leave the result in slot 1 and
        // the one input in slot 0, so input is used only when a result leaves.
        assertTrue(menu.m_7648_(game.player, 1).m_41619_());
        assertFalse(menu.f_38839_.get(1).m_7993_().m_41619_());
        assertEquals(1, menu.f_38839_.get(0).m_7993_().m_41613_());
    }

    @Test
    void tableSavesAndLoadsWithFallBacks() throws Exception {
        Game game = new Game();
        game.openWithPaper(2);
        game.table().setPaintData(new int[]{RED, 0, 0, 0}, new int[]{0, RED, 0, 0}, "paintcraft:map", 2, 2);
        CompoundTag saved = game.table().m_187480_();
        // The copy has no level and a null state; m_142466_ alone must restore slots, paint,
        // overlay, size and target.
        PaintingTableBlockEntity copy = new PaintingTableBlockEntity(game.pos, null);
        copy.m_142466_(saved);
        assertEquals(2, copy.getItemHandler().getStackInSlot(0).m_41613_());
        assertArrayEquals(new int[]{RED, 0, 0, 0}, copy.getPaintData());
        assertArrayEquals(new int[]{0, RED, 0, 0}, copy.getOverlayData());
        assertEquals(List.of(2, 2, PaintTargets.MAP), List.of(copy.getCustomW(), copy.getCustomH(), copy.getPaintTarget()));
        // A width of 3 no longer fits the 4 stored cells, so loading falls back to zeros sized 3
        // by the stored height 2, that is 6 cells, and an empty overlay.
        saved.m_128405_("customW", 3);
        copy.m_142466_(saved);
        assertArrayEquals(new int[6], copy.getPaintData());
        assertEquals(0, copy.getOverlayData().length);
    }

    @Test
    void itemHandlerCapabilityExposesTheInputOnly() throws Exception {
        Game game = new Game();
        PaintingTableBlockEntity table = game.table();
        IItemHandler handler = table.getCapability(ForgeCapabilities.ITEM_HANDLER, null).<IItemHandler>cast().resolve().orElseThrow();
        assertEquals(1, handler.getSlots());
        // insertItem returns the remainder: empty means f_42516_ was taken, non-empty means
        // f_42676_ was refused.
        assertTrue(handler.insertItem(0, new ItemStack(Items.f_42516_), false).m_41619_());
        assertEquals(Items.f_42516_, table.getItemHandler().getStackInSlot(0).m_41720_());
        assertFalse(handler.insertItem(0, new ItemStack(Items.f_42676_), false).m_41619_());
        game.level.m_46961_(game.pos, false);
        assertFalse(table.getCapability(ForgeCapabilities.ITEM_HANDLER, null).isPresent());
    }

    @Test
    void paintTargetsRegistryRules() {
        // Only the id matters: MAP already holds it, so registering this must throw
        // IllegalStateException.
        PaintTargetType copy = new PaintTargetType() {
            public ResourceLocation id() { return PaintTargets.MAP.id(); }
            public String displayName() { return "Copy"; }
            public int width() { return 1; }
            public int height() { return 1; }
            public boolean matches(ItemStack input) { return false; }
            public ItemStack buildResult(ItemStack input, int[] paint, int[] overlay) { return input; }
        };
        assertThrows(IllegalStateException.class, () -> PaintTargets.register(copy));
        // Registering the same MAP object again must not throw, so only a different object with a
        // taken id is refused.
        PaintTargets.register(PaintTargets.MAP);
        // Missing, malformed and unknown ids all fall back to MAP rather than null.
        for (String id : new String[]{null, "", "Not An Id!", "paintcraft:unknown"}) assertSame(PaintTargets.MAP, PaintTargets.byId(id));
        // forInput gives MAP for f_42516_, and null for f_42676_ and for the empty stack.
        assertSame(PaintTargets.MAP, PaintTargets.forInput(new ItemStack(Items.f_42516_)));
        assertNull(PaintTargets.forInput(new ItemStack(Items.f_42676_)));
        assertNull(PaintTargets.forInput(ItemStack.f_41583_));
    }

    @Test
    void mapFactoryQuantizesAndFitsTheAspect() throws Exception {
        Game game = new Game();
        // A colour one step off pure red comes back as exactly 0xFFFF0000, and one with alpha 0x0F
        // comes back as 0.
        assertEquals(0xFFFF0000, PaintedMapFactory.toMapDisplayColor(0xFFFE0101));
        assertEquals(0, PaintedMapFactory.toMapDisplayColor(0x0FFFFFFF));
        // White paint 64 by 32, scaled by 2 to fill the 128 width, covers 64 rows centred from row
        // 32 to 95; bytes index column plus row times 128, so rows 31 and 96 keep the empty 3.
        int[] wide = new int[64 * 32];
        java.util.Arrays.fill(wide, 0xFFFFFFFF);
        MapItemSavedData data = MapItem.m_42853_(PaintedMapFactory.create(game.level, wide, 64, 32), game.level);
        assertEquals(List.of((byte) 3, (byte) 34, (byte) 34, (byte) 3), List.of(data.f_77891_[31 * 128],
                data.f_77891_[32 * 128], data.f_77891_[95 * 128 + 127], data.f_77891_[96 * 128]));
    }
}
