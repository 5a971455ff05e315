// Stand-in for Minecraft 1.20.1 / Forge 47.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * Each message is encoded into a buffer and decoded again before its handler runs; a message
 * sent the other way than it was registered for is dropped, as on a real connection.
 */
public class SimpleChannel {
    private final Map<Class<?>, MessageBuilder<?>> messages = new HashMap<>();

    /**
     * Ignores the id, so messages are keyed by class alone; Forge uses the id as the packet's
     * discriminator byte.
     */
    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id, NetworkDirection direction) {
        return new MessageBuilder<>(type, direction);
    }

    /** From the client's player to the server. */
    public <M> void sendToServer(M message) {
        deliver(message, NetworkDirection.PLAY_TO_SERVER, Minecraft.m_91087_().f_91074_);
    }

    /**
     * Ignores the target and delivers once with no sender; Forge sends only to the players the
     * target names.
     */
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        deliver(message, NetworkDirection.PLAY_TO_CLIENT, null);
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, NetworkDirection direction, ServerPlayer sender) {
        MessageBuilder<M> kind = (MessageBuilder<M>) messages.get(message.getClass());
        if (kind == null) throw new IllegalArgumentException("Unregistered message " + message.getClass());
        if (kind.direction != direction) return;
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        kind.encoder.accept(message, buf);
        M received = kind.decoder.apply(buf);
        NetworkEvent.Context context = new NetworkEvent.Context(sender);
        kind.consumer.accept(received, () -> context);
    }

    public class MessageBuilder<M> {
        private final Class<M> type;
        private final NetworkDirection direction;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private BiConsumer<M, Supplier<NetworkEvent.Context>> consumer;

        MessageBuilder(Class<M> type, NetworkDirection direction) {
            this.type = type;
            this.direction = direction;
        }

        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) {
            this.decoder = decoder;
            return this;
        }

        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) {
            this.encoder = encoder;
            return this;
        }

        public MessageBuilder<M> consumerMainThread(BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
            this.consumer = consumer;
            return this;
        }

        public void add() { messages.put(type, this); }
    }
}
