/*
 * Carries a painting table's canvas pixels, an optional overlay of the same length, a mode string
 * and the data dimensions from client to server. encode writes the fields in the exact order
 * decode reads them. decode checks every size before allocating. handle applies the data on the
 * server thread, but only to the block entity bound to the sender's open PaintingTableMenu.
 */
package com.example.examplemod.network;

import com.example.examplemod.blockentity.PaintingTableBlockEntity;
import com.example.examplemod.screen.PaintingTableMenu;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.network.NetworkEvent;

public class PaintDataPacket {

    /** Reject anything larger — bounds the per-packet allocation a remote client can force. */
    private static final int MAX_PIXELS = 128 * 128;

    private final BlockPos pos;
    /** Canvas pixels. */
    private final int[] paintData;
    /** Overlay pixels; empty or the same length as {@link #paintData}. */
    private final int[] overlayData;
    private final String paintMode;
    /**
     * decode requires dataW * dataH to equal the paintData length.
     */
    private final int dataW, dataH;

    public PaintDataPacket(BlockPos pos, int[] paintData, int[] overlayData,
                           String paintMode, int dataW, int dataH) {
        this.pos = pos;
        this.paintData = paintData;
        this.overlayData = overlayData;
        this.paintMode = paintMode;
        this.dataW = dataW;
        this.dataH = dataH;
    }

    public PaintDataPacket(BlockPos pos, int[] paintData, String paintMode, int dataW, int dataH) {
        // An empty overlay encodes as length 0, which decode accepts.
        this(pos, paintData, new int[0], paintMode, dataW, dataH);
    }

    public static void encode(PaintDataPacket p, FriendlyByteBuf buf) {
        // Order is pos, mode, width, height, pixel count, pixels, overlay count, overlay pixels.
        // Changing one side without the other misreads every field that follows.
        buf.m_130064_(p.pos);
        buf.m_130070_(p.paintMode);
        buf.m_130130_(p.dataW);
        buf.m_130130_(p.dataH);
        buf.m_130130_(p.paintData.length);
        // Each pixel goes out as a 4-byte int, so a 64×64 canvas adds 16384 bytes.
        for (int c : p.paintData) buf.writeInt(c);
        buf.m_130130_(p.overlayData.length);
        for (int c : p.overlayData) buf.writeInt(c);
    }

    public static PaintDataPacket decode(FriendlyByteBuf buf) {
        BlockPos pos = buf.m_130135_();
        String mode = buf.m_130277_();
        int dataW = buf.m_130242_();
        int dataH = buf.m_130242_();
        // Example: 64×64 with len 4096 passes. 100×200 with len 20000 matches but exceeds
        // MAX_PIXELS, and 64×64 with len 4000 fails the product check.
        int len = buf.m_130242_();
        // Validate before allocating, so an untrusted length never sizes an array unchecked.
        if (dataW <= 0 || dataH <= 0 || len != dataW * dataH || len > MAX_PIXELS)
            throw new IllegalArgumentException(
                    "PaintCraft: invalid paint data " + dataW + "×" + dataH + " (" + len + ")");
        int[] data = new int[len];
        for (int i = 0; i < len; i++) data[i] = buf.readInt();
        int overlayLen = buf.m_130242_();
        // For a 64×64 canvas only 0 or 4096 is accepted here.
        if (overlayLen != 0 && overlayLen != len)
            throw new IllegalArgumentException("PaintCraft: invalid overlay length " + overlayLen);
        int[] overlay = new int[overlayLen];
        for (int i = 0; i < overlayLen; i++) overlay[i] = buf.readInt();
        return new PaintDataPacket(pos, data, overlay, mode, dataW, dataH);
    }

    public static void handle(PaintDataPacket p, Supplier<NetworkEvent.Context> ctx) {
        // The work is queued to the server thread, while setPacketHandled below runs at once,
        // outside the queued task.
        ctx.get().enqueueWork(() -> {
            ServerPlayer sender = ctx.get().getSender();
            // The sender must exist, have a PaintingTableMenu open, and pass that menu's m_6875_.
            // That check rejects a missing block entity or a squared distance above 64.
            if (sender != null
                    && sender.f_36096_ instanceof PaintingTableMenu menu
                    && menu.m_6875_(sender)) {
                BlockEntity be = sender.m_9236_().m_7702_(p.pos);
                // The block entity at pos must be the very one the menu was built with, so a
                // packet naming another position writes nothing.
                if (be instanceof PaintingTableBlockEntity pbe && menu.getBlockEntity() == pbe) {
                    pbe.setPaintData(p.paintData, p.overlayData, p.paintMode, p.dataW, p.dataH);
                    pbe.m_6596_();
                }
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
