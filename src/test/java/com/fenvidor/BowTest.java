/*
 * Drives bows through the mod's shot handling and checks nocking, release, arrow stats and ammo
 * use for the ammo modes. Each test calls Game.client() first, which touches Game so its static
 * block has loaded the mod, then builds a player holding a bow in a chosen mode with chosen ammo.
 * nock runs only the right-click step, while Game.shoot also draws for a number of level ticks and
 * releases. Arrow counts are read from inventory slot 1, where the first added stack lands.
 */
package com.fenvidor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import com.fenvidor.ammo.AmmoMode;
import com.fenvidor.entity.LightningArrowEntity;
import com.fenvidor.registry.ModItems;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ArrowLooseEvent;
import net.minecraftforge.event.entity.player.ArrowNockEvent;
import org.junit.jupiter.api.Test;

class BowTest {
    /**
     * JUnit builds a new instance per test, so each test gets a fresh level; nock and Game.shoot
     * use the player's own level, which is this one.
     */
    private final ServerLevel level = new ServerLevel(1L);

    private ServerPlayer player(Item bow, AmmoMode mode, ItemStack... inventory) {
        return Game.player(level, bow, mode, inventory);
    }

    /**
     * Only the right-click step: m_7203_ on the item in the main hand, unwrapped with m_19089_ to
     * an InteractionResult.
     */
    private static InteractionResult nock(Player player) {
        return player.m_21205_().m_41720_().m_7203_(player.m_9236_(), player, InteractionHand.MAIN_HAND).m_19089_();
    }

    @Test
    void nockingInASpecialModeNeedsThatModesArrows() {
        Game.client();
        // THUNDER mode with only lightning arrows: the nock fails, use does not start and the
        // server player gets a message.
        ServerPlayer player = player(Items.f_42411_, AmmoMode.THUNDER, new ItemStack(ModItems.LIGHTNING_ARROW.get(), 4));
        assertEquals(InteractionResult.FAIL, nock(player));
        assertFalse(player.m_6117_());
        assertEquals("Нет громовых стрел", player.lastMessage().getString());

        // A client-side player with the same UUID and no arrows fails the same way with a vanilla
        // bow or the V2, but no message is shown on that side.
        LocalPlayer local = new LocalPlayer(new ClientLevel(1L), player.m_20148_());
        for (Item bow : List.of(Items.f_42411_, ModItems.ELECTRIC_BOW_V2.get())) {
            local.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(bow));
            assertEquals(InteractionResult.FAIL, nock(local));
        }
        assertNull(local.lastMessage());

        // One matching arrow is enough to start drawing.
        player.m_150109_().m_36054_(new ItemStack(ModItems.THUNDER_ARROW.get()));
        assertEquals(InteractionResult.CONSUME, nock(player));
        assertTrue(player.m_6117_());
    }

    @Test
    void normalModeLeavesOtherBowsAloneButTheV2TakesOrdinaryArrows() {
        Game.client();
        ServerPlayer player = player(Items.f_42411_, AmmoMode.NORMAL);
        // Posted by hand for a vanilla bow in NORMAL mode, the event's action stays null, so the
        // mod leaves that shot to the bow.
        ArrowNockEvent event = new ArrowNockEvent(player, player.m_21205_(), InteractionHand.MAIN_HAND);
        MinecraftForge.EVENT_BUS.post(event);
        assertNull(event.getAction());

        ServerPlayer archer = player(ModItems.ELECTRIC_BOW_V2.get(), AmmoMode.NORMAL);
        // The V2 still needs arrows in NORMAL mode; with two ordinary arrows added it fires a
        // plain Arrow and one remains in slot 1.
        assertEquals(InteractionResult.FAIL, nock(archer));
        assertEquals("Нет стрел", archer.lastMessage().getString());
        archer.m_150109_().m_36054_(new ItemStack(Items.f_42412_, 2));
        AbstractArrow arrow = Game.shoot(archer, 16);
        assertInstanceOf(Arrow.class, arrow);
        assertEquals(1, archer.m_150109_().m_8020_(1).m_41613_());
    }

    @Test
    void aSpecialShotTakesTheBowsEnchantmentsAndUsesOneArrow() {
        Game.client();
        ServerPlayer player = player(Items.f_42411_, AmmoMode.LIGHTNING, new ItemStack(ModItems.LIGHTNING_ARROW.get(), 3));
        ItemStack bow = player.m_21205_();
        // Three enchantments at levels 3, 2 and 1; a 20-tick draw then gives speed 3.0, damage 4.0
        // (2.0 + 3 × 0.5 + 0.5), a critical arrow, m_150123_ at 2 and m_20094_ at 2000.
        bow.m_41663_(Enchantments.f_44988_, 3);
        bow.m_41663_(Enchantments.f_44989_, 2);
        bow.m_41663_(Enchantments.f_44990_, 1);
        AbstractArrow arrow = Game.shoot(player, 20);

        assertInstanceOf(LightningArrowEntity.class, arrow);
        assertEquals(3.0, arrow.m_20184_().m_82553_(), 1.0E-6);
        assertEquals(2.0 + 3 * 0.5 + 0.5, arrow.m_36789_(), 1.0E-6);
        assertTrue(arrow.m_36792_());
        assertEquals(2, arrow.m_150123_());
        assertEquals(2000, arrow.m_20094_());
        // One of three arrows is used, the bow's m_41773_ rises to 1, a sound plays and the
        // vanilla bow's stat reads 1.
        assertEquals(2, player.m_150109_().m_8020_(1).m_41613_());
        assertEquals(1, bow.m_41773_());
        assertEquals(SoundEvents.f_11687_, level.sounds.get(0).sound());
        assertEquals(1, player.statValue(Stats.f_12982_.m_12902_(Items.f_42411_)));
    }

    @Test
    void aWeakOrUnarmedReleaseIsNotTakenAsASpecialShot() {
        Game.client();
        ServerPlayer player = player(ModItems.ELECTRIC_BOW.get(), AmmoMode.STORM, new ItemStack(ModItems.STORM_ARROW.get()));
        // With f_35937_ set neither arrows nor the bow's m_41773_ change: a 1-tick draw shoots
        // nothing, and a 20-tick shot still leaves one arrow and 0.
        player.m_150110_().f_35937_ = true;
        assertNull(Game.shoot(player, 1));
        assertEquals(1, player.m_150109_().m_8020_(1).m_41613_());
        Game.shoot(player, 20);
        assertEquals(1, player.m_150109_().m_8020_(1).m_41613_());
        assertEquals(0, player.m_21205_().m_41773_());

        ServerPlayer unarmed = player(ModItems.ELECTRIC_BOW.get(), AmmoMode.EMP);
        // With no EMP arrows, post returns true, meaning the release event was cancelled, and the
        // player is told.
        assertTrue(MinecraftForge.EVENT_BUS.post(new ArrowLooseEvent(unarmed, unarmed.m_21205_(), 20)));
        assertEquals("Нет EMP-стрел", unarmed.lastMessage().getString());
    }

    @Test
    void theV2ScalesSpeedAndDamageWithItsSixteenTickDraw() {
        Game.client();
        ServerPlayer player = player(ModItems.ELECTRIC_BOW_V2.get(), AmmoMode.LIGHTNING, new ItemStack(ModItems.LIGHTNING_ARROW.get(), 9));
        player.m_21205_().m_41663_(Enchantments.f_44988_, 1);
        // A full 16-tick draw with one enchantment level: speed 4.0 and damage (2.0 + 1.0) × 2.0 =
        // 6.0, critical.
        AbstractArrow full = Game.shoot(player, 16);
        assertEquals(4.0, full.m_20184_().m_82553_(), 1.0E-6);
        assertEquals((2.0 + 1.0) * 2.0, full.m_36789_(), 1.0E-6);
        assertTrue(full.m_36792_());

        // At 15 of 16 ticks both scale linearly up from 0.35: speed 0.35 + 3.65 × 15/16 ≈ 3.772
        // and damage 3.0 × (0.35 + 1.65 × 15/16) ≈ 5.691, not critical.
        AbstractArrow partial = Game.shoot(player, 15);
        assertEquals(0.35 + (4.0 - 0.35) * 15 / 16, partial.m_20184_().m_82553_(), 1.0E-5);
        assertEquals(3.0 * (0.35 + 1.65 * 15 / 16), partial.m_36789_(), 1.0E-5);
        assertFalse(partial.m_36792_());

        // A zero-tick draw shoots nothing, so Game.shoot returns the latest arrow, the partial
        // one; two of nine arrows were used, leaving 7.
        assertSame(partial, Game.shoot(player, 0));
        assertEquals(7, player.m_150109_().m_8020_(1).m_41613_());
    }
}
