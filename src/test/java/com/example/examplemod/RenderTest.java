/*
 * Checks the painted items on the client: paint data is written into a stack's tag and the tooltip
 * lines are read. The item is drawn through its custom renderer into BufferBuilders kept per
 * render type, and their vertices are checked. Banners are also placed on a floor and a wall and
 * their block entities drawn. The texture built from the paint is read back pixel by pixel.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.*;

import com.example.examplemod.client.PaintedItemRenderer;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.WallBannerBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import org.junit.jupiter.api.Test;

class RenderTest {
    static final ResourceLocation MAP_BACKGROUND = new ResourceLocation("minecraft", "textures/map/map_background.png");
    final Map<RenderType, BufferBuilder> drawn = new HashMap<>();
    /**
     * Each render type asked for gets its own builder on first use, so drawn holds only types
     * actually drawn. The tests clear it between renders.
     */
    final MultiBufferSource buffers = type -> drawn.computeIfAbsent(type, t -> new BufferBuilder());

    static ItemStack painted(ItemStack stack, int[] data, int w, int h) {
        CompoundTag tag = stack.m_41784_();
        tag.m_128385_("PaintCraftData", data);
        tag.m_128405_("PaintCraftDataW", w);
        tag.m_128405_("PaintCraftDataH", h);
        // Width and height go with the data, and the type is always "map", even for banners.
        tag.m_128359_("PaintCraftType", "map");
        return stack;
    }

    List<float[]> drawnWith(ResourceLocation texture) {
        BufferBuilder b = drawn.get(RenderType.m_110497_(texture));
        // A texture never drawn gives an empty list, so its size is 0.
        return b == null ? List.of() : b.vertices;
    }

    List<String> text(ItemStack stack) {
        List<Component> tooltip = new ArrayList<>();
        stack.m_41720_().m_7373_(stack, null, tooltip, null);
        // The display name goes first, so the list reads name then tooltip. For the painted map
        // the expected name is an empty string.
        tooltip.add(0, stack.m_41786_());
        return tooltip.stream().map(Component::getString).toList();
    }

    void renderItem(ItemStack stack) {
        IClientItemExtensions.of(stack).getCustomRenderer().m_108829_(stack, ItemDisplayContext.GUI, new PoseStack(), buffers, 0, 0);
    }

    @Test
    void paintedMapItemShowsItsPaintOverTheMapBackground() throws Exception {
        new Game();
        ItemStack stack = painted(new ItemStack(ExampleMod.PAINTED_MAP.get()), Game.grid(0xFFFF0000, 0), 128, 128);
        assertEquals(List.of("", "§7Painted Map", "§8Hand-painted with PaintCraft"), text(stack));
        renderItem(stack);
        // Vertex 1 of the background lies at x 1.0 while the paint's lies at 15.125 / 16, so the
        // paint sits inset on the map background.
        assertEquals(1.0F, drawnWith(MAP_BACKGROUND).get(1)[0], 1e-6);
        float[] corner = drawnWith(PaintedItemRenderer.getOrCreateTexture(stack)).get(1);
        assertEquals(15.125F / 16, corner[0], 1e-6);
        drawn.clear();
        renderItem(new ItemStack(ExampleMod.PAINTED_MAP.get()));
        // Without paint only the background is drawn: one render type and one quad of 4 vertices.
        assertEquals(1, drawn.size());
        assertEquals(4, drawnWith(MAP_BACKGROUND).size());
    }

    @Test
    void paintedBannerKeepsItsPaintWhenPlacedStandingOrOnAWall() throws Exception {
        Game game = new Game();
        ItemStack stack = painted(new ItemStack(ExampleMod.PAINTED_BANNER.get(), 3), Game.grid(0xFF00FF00, 0), 128, 128);
        assertEquals(List.of("Painted Banner", "§7A hand-painted banner"), text(stack));
        ResourceLocation texture = PaintedItemRenderer.getOrCreateTexture(stack);
        renderItem(stack);
        assertEquals(4, drawnWith(texture).size());
        for (Direction face : new Direction[]{Direction.UP, Direction.EAST}) {
            // Each face gets its own spot. UP (ordinal 1) clicks x 4 and places at (4, 71, 0).
            // EAST (ordinal 5) clicks x 20 and places at (21, 70, 0), which is checked below as a
            // wall banner facing east.
            BlockPos clicked = new BlockPos(face.ordinal() * 4, 70, 0);
            BlockEntity banner = place(game, stack, clicked, face);
            // The placed banner's entity carries the item's paint in its persistent data.
            assertArrayEquals(Game.grid(0xFF00FF00, 0), banner.getPersistentData().m_128465_("PaintCraftData"));
            drawn.clear();
            Minecraft.m_91087_().m_167982_().m_112265_(banner).m_6922_(banner, 0, new PoseStack(), buffers, 0, 0);
            assertEquals(4, drawnWith(texture).size());
        }
        assertEquals(Direction.EAST, game.level.m_8055_(new BlockPos(21, 70, 0)).m_61143_(WallBannerBlock.f_57916_));
        BlockEntity plain = place(game, new ItemStack(ExampleMod.PAINTED_BANNER.get()), new BlockPos(0, 80, 0), Direction.UP);
        drawn.clear();
        Minecraft.m_91087_().m_167982_().m_112265_(plain).m_6922_(plain, 0, new PoseStack(), buffers, 0, 0);
        // A banner item with no paint gives a placed banner that draws nothing.
        assertTrue(drawn.isEmpty());
    }

    static BlockEntity place(Game game, ItemStack stack, BlockPos clicked, Direction face) {
        ((BlockItem) stack.m_41720_()).m_40576_(new BlockPlaceContext(game.level, game.player, InteractionHand.MAIN_HAND,
                stack, new BlockHitResult(new Vec3(0, 0, 0), face, clicked, false)));
        // The entity is read from the block next to the clicked one on the clicked face.
        return game.level.m_7702_(clicked.m_121945_(face));
    }

    @Test
    void paintTextureSwapsRedAndBlueAndLetterboxes() throws Exception {
        new Game();
        int[] wide = new int[64 * 32];
        wide[0] = 0x80112233;
        wide[1] = 0;
        ItemStack stack = painted(new ItemStack(ExampleMod.PAINTED_MAP.get()), wide, 64, 32);
        ResourceLocation texture = PaintedItemRenderer.getOrCreateTexture(stack);
        var image = Minecraft.m_91087_().m_91097_().m_118506_(texture).m_117991_();
        // 0x80112233 reads back as 0x80332211: the red and blue bytes swap and alpha stays. The
        // paint's first row is image row 32.
        assertEquals(0x80332211, image.m_84985_(0, 32));
        assertEquals(0xFF000000, image.m_84985_(2, 32));
        // Row 31 above the paint and the empty cell at (2, 32) both read as opaque black.
        assertEquals(0xFF000000, image.m_84985_(0, 31));
        // A new stack with equal data and size gets the same texture object.
        assertSame(texture, PaintedItemRenderer.getOrCreateTexture(painted(new ItemStack(ExampleMod.PAINTED_MAP.get()), wide.clone(), 64, 32)));
        // A 64 * 32 array declared as 32x32 gives no texture.
        assertNull(PaintedItemRenderer.getOrCreateTexture(painted(new ItemStack(ExampleMod.PAINTED_MAP.get()), wide, 32, 32)));
    }
}
