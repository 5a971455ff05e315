/*
 * Sets up the single "paintcraft:main" channel and registers PaintDataPacket on it as a
 * client-to-server message, wired to its decode, encode and handle methods. The two send helpers
 * pass packets straight to the channel.
 */
package com.example.examplemod.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class PacketHandler {
    /**
     * The same string is both offered and required, so a connection is accepted only when both
     * sides report "1".
     */
    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("paintcraft", "main"),
            // Versioned so a client with a different protocol is rejected at login.
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals);

    /**
     * Message ids come from this counter in registration order, so PaintDataPacket gets 0. Client
     * and server must register in the same order for the ids to match.
     */
    private static int packetId = 0;

    public static void register() {
        CHANNEL.messageBuilder(PaintDataPacket.class, packetId++, NetworkDirection.PLAY_TO_SERVER)
                .decoder(PaintDataPacket::decode)
                .encoder(PaintDataPacket::encode)
                .consumerMainThread(PaintDataPacket::handle)
                .add();
    }

    public static <T> void sendToServer(T packet) {
        CHANNEL.sendToServer(packet);
    }

    public static <T> void sendToPlayer(T packet, ServerPlayer player) {
        // The target player is fixed through a supplier that always returns the given player.
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), packet);
    }
}
