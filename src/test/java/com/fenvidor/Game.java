package com.fenvidor;

import java.util.List;
import java.util.UUID;

import com.fenvidor.ammo.AmmoMode;
import com.fenvidor.ammo.AmmoModeManager;
import com.fenvidor.entity.StormElemental;
import com.fenvidor.registry.ModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.fml.ModLoader;

/** The game's part in the tests: the mod is loaded once per test JVM as a client, as the example does. */
final class Game {
    static {
        try {
            ModLoader.load(Dist.CLIENT);
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private Game() {
    }

    static Minecraft client() {
        return Minecraft.m_91087_();
    }

    /** A player at the origin facing +Z, holding the bow in the given mode, with the client connected to it. */
    static ServerPlayer player(ServerLevel level, Item bow, AmmoMode mode, ItemStack... inventory) {
        UUID id = UUID.randomUUID();
        ServerPlayer player = new ServerPlayer(level, id);
        level.m_7967_(player);
        Minecraft.m_91087_().f_91074_ = new LocalPlayer(new ClientLevel(2L), id);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(bow));
        for (ItemStack stack : inventory) {
            player.m_150109_().m_36054_(stack);
        }
        AmmoModeManager.set(player, mode);
        return player;
    }

    /** Right-clicks the held bow, draws it for the given ticks and lets go; answers the arrow shot, if any. */
    static AbstractArrow shoot(ServerPlayer player, int ticks) {
        Level level = player.m_9236_();
        player.m_21205_().m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
        for (int tick = 0; tick < ticks; tick++) {
            level.tick();
        }
        player.m_21253_();
        List<AbstractArrow> arrows = all(level, AbstractArrow.class);
        return arrows.isEmpty() ? null : arrows.get(arrows.size() - 1);
    }

    static StormElemental elemental(Level level, double x, double z) {
        return (StormElemental) ((ForgeSpawnEggItem) ModItems.STORM_ELEMENTAL_SPAWN_EGG.get()).spawn(level, x, 0.0, z);
    }

    static void tickUntilGone(Level level, AbstractArrow arrow) {
        for (int tick = 0; tick < 100 && arrow.m_6084_(); tick++) {
            level.tick();
        }
    }

    static <T> List<T> all(Level level, Class<T> type) {
        return level.entities().stream().filter(type::isInstance).map(type::cast).toList();
    }
}
