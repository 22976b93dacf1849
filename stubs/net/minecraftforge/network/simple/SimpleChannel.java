// Stand-in for Forge 47.
package net.minecraftforge.network.simple;

import java.util.*;
import java.util.function.*;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.*;

public class SimpleChannel {
    private record Message<M>(Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        void handle(FriendlyByteBuf buf, NetworkEvent.Context context) { handler.accept(decoder.apply(buf), () -> context); }
    }

    private final ResourceLocation name;
    private final Predicate<String> clientAcceptedVersions;
    private final Predicate<String> serverAcceptedVersions;
    private final Map<Integer, Message<?>> byIndex = new HashMap<>();
    private final Map<Class<?>, Integer> indexOf = new HashMap<>();

    public SimpleChannel(ResourceLocation name, Predicate<String> clientAcceptedVersions, Predicate<String> serverAcceptedVersions) {
        this.name = name;
        this.clientAcceptedVersions = clientAcceptedVersions;
        this.serverAcceptedVersions = serverAcceptedVersions;
    }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        byIndex.put(index, new Message<>(type, encoder, decoder, handler));
        indexOf.put(type, index);
    }

    public ResourceLocation getName() { return name; }

    // The handshake: a peer of the given version connects only when both sides accept it.
    public boolean accepts(String remoteVersion) { return clientAcceptedVersions.test(remoteVersion) && serverAcceptedVersions.test(remoteVersion); }
    public Class<?> messageType(int index) { return byIndex.get(index).type(); }

    /**
     * Handled at once in this process, with the local player as the sender, and not sent over a
     * connection.
     */
    public <M> void sendToServer(M message) {
        ServerPlayer sender = ServerPlayer.connected(Minecraft.m_91087_().f_91074_.m_20148_());
        deliver(message, new NetworkEvent.Context(NetworkDirection.PLAY_TO_SERVER, sender));
    }

    /**
     * Delivered only when the target is the local client's own player, and then at once in this
     * process, so any other target gets nothing, while Forge sends to that player's connection.
     */
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        Minecraft client = Minecraft.m_91087_();
        if (client != null && client.f_91074_ != null && client.f_91074_.m_20148_().equals(target.player().m_20148_())) {
            deliver(message, new NetworkEvent.Context(NetworkDirection.PLAY_TO_CLIENT, null));
        }
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, NetworkEvent.Context context) {
        FriendlyByteBuf buf = new FriendlyByteBuf();
        int index = indexOf.get(message.getClass());
        buf.writeByte(index);
        ((Message<M>) byIndex.get(index)).encoder().accept(message, buf);
        byIndex.get((int) buf.readUnsignedByte()).handle(buf, context);
    }
}
