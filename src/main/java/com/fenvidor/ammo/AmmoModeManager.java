/*
 * Keeps each player's ammo mode in a static concurrent map keyed by UUID, so every caller shares
 * the same state. A player who has never been set reads as NORMAL. cycle advances the mode by
 * ordinal, and syncToClient sends the ordinal to that one player only.
 */
package com.fenvidor.ammo;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import com.fenvidor.LightningArrowsMod;
import com.fenvidor.network.AmmoModePacket;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.PacketDistributor;

public final class AmmoModeManager {
    private static final Map<UUID, AmmoMode> MODES = new ConcurrentHashMap<>();

    private AmmoModeManager() {
    }

    public static AmmoMode get(Player player) {
        return MODES.getOrDefault(player.m_20148_(), AmmoMode.NORMAL);
    }

    public static void set(Player player, AmmoMode mode) {
        MODES.put(player.m_20148_(), mode);
    }

    public static AmmoMode cycle(Player player) {
        AmmoMode current = get(player);
        AmmoMode[] values = AmmoMode.values();
        // The index wraps at the end: from EMP, ordinal 5, (5 + 1) % 6 = 0 gives NORMAL.
        AmmoMode next = values[(current.ordinal() + 1) % values.length];
        set(player, next);
        return next;
    }

    public static void syncToClient(ServerPlayer player) {
        LightningArrowsMod.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new AmmoModePacket(get(player).ordinal()));
    }
}
