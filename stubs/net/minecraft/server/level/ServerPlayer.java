// Stand-in for Minecraft 1.20.1.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    private static final Map<UUID, ServerPlayer> CONNECTED = new HashMap<>();
    public final Set<ServerBossEvent> bossBars = new LinkedHashSet<>();

    /**
     * Registered on construction here, while in Minecraft the player list tracks connections.
     */
    public ServerPlayer(ServerLevel level, UUID id) { super(level, id); CONNECTED.put(id, this); }

    // The server's player of a connected client.
    public static ServerPlayer connected(UUID id) { return CONNECTED.get(id); }
}
