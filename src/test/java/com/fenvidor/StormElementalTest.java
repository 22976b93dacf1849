/*
 * JUnit tests drive the storm elemental boss tick by tick in a server level. They check its
 * attributes and goal priorities and the boss bar shown to nearby players. They check lightning on
 * a near player target and a teleport beside a far one, each with a cooldown, and the cases where
 * neither fires. They check storm core drop rates with and without a player as the source.
 * ticksWhenChanged advances the shared level and reports the ticks on which a watched number
 * changed, and assertApart checks the gaps between those ticks.
 */
package com.fenvidor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntSupplier;

import com.fenvidor.ammo.AmmoMode;
import com.fenvidor.entity.StormElemental;
import com.fenvidor.registry.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.ForgeMod;
import org.junit.jupiter.api.Test;

class StormElementalTest {
    /**
     * JUnit makes a new instance for each test method, so every test starts from its own level,
     * player and elemental at (0, 0).
     */
    private final ServerPlayer player = Game.player(new ServerLevel(1L), Items.f_42411_, AmmoMode.NORMAL);
    private final ServerLevel level = (ServerLevel) player.m_9236_();
    private final StormElemental elemental = Game.elemental(level, 0.0, 0.0);

    /** The ticks, out of the given number, on which the counted thing changed. */
    private List<Integer> ticksWhenChanged(int ticks, IntSupplier count) {
        List<Integer> changes = new ArrayList<>();
        // last is re-read after every tick, so each change is reported once; ticks count from 0
        // for the first call. For example, values 0 then 1, 1, 2 after ticks 0 to 3 give [1, 3].
        for (int tick = 0, last = count.getAsInt(); tick < ticks; tick++) {
            level.tick();
            if (count.getAsInt() != last) changes.add(tick);
            last = count.getAsInt();
        }
        return changes;
    }

    private int bolts() {
        return Game.all(level, LightningBolt.class).size();
    }

    /**
     * Each neighbouring pair must be at least gap ticks apart; an empty or one-element list always
     * passes.
     */
    private static void assertApart(int gap, List<Integer> ticks) {
        for (int i = 1; i < ticks.size(); i++) {
            assertTrue(ticks.get(i) - ticks.get(i - 1) >= gap, ticks::toString);
        }
    }

    @Test
    void theEggSpawnsAnElementalWithItsAttributesAndGoals() {
        // Each expected value pairs by index with the attribute list below, read back through
        // m_21133_.
        double[] expected = { 500.0, 0.28, 12.0, 48.0, 12.0, 6.0, 0.8, 0.08 };
        var attributes = List.of(Attributes.f_22276_, Attributes.f_22279_, Attributes.f_22281_, Attributes.f_22277_, Attributes.f_22284_,
                Attributes.f_22285_, Attributes.f_22278_, ForgeMod.ENTITY_GRAVITY.get());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], elemental.m_21133_(attributes.get(i)));
        }
        assertEquals(500.0F, elemental.m_21223_());
        assertEquals(50, elemental.m_213860_());
        // Goal priorities in m_148105_ order are 0, 2, 7, 8, 8, so two goals share priority 8; the
        // target goals have priorities 1 and 2.
        assertEquals(List.of(0, 2, 7, 8, 8), elemental.goalSelector().m_148105_().stream().map(GoalSelector.WrappedGoal::priority).toList());
        assertEquals(List.of(1, 2), elemental.targetSelector().m_148105_().stream().map(GoalSelector.WrappedGoal::priority).toList());
    }

    @Test
    void theBossBarShowsHealthToPlayersWhoSeeTheElemental() {
        // One tick has to pass before the player appears in the bar's audience.
        level.tick();
        ServerBossEvent bar = player.bossBars.iterator().next();
        assertEquals("STORM ELEMENTAL - MINI BOSS", bar.m_18861_().getString());
        // 125 damage from 500 health leaves 375, so after the next tick the bar's m_142717_ is 375
        // / 500 = 0.75.
        elemental.m_6469_(level.m_269111_().m_269425_(), 125.0F);
        level.tick();
        assertEquals(0.75F, bar.m_142717_());

        // At x = 200 the player drops off the bar after a tick, and back at x = 2 gets the same
        // bar instance again.
        player.m_6034_(200.0, 0.0, 0.0);
        level.tick();
        assertEquals(List.of(), List.copyOf(player.bossBars));
        player.m_6034_(2.0, 0.0, 0.0);
        level.tick();
        assertEquals(List.of(bar), List.copyOf(player.bossBars));
        elemental.m_6469_(level.m_269111_().m_269425_(), 1000.0F);
        // The 1000 damage kills the elemental, and the bar empties with no tick in between.
        assertEquals(List.of(), List.copyOf(player.bossBars));
    }

    @Test
    void lightningStrikesANearPlayerTargetWithACooldown() {
        player.m_6034_(0.0, 0.0, 3.0);
        elemental.m_6710_(player);
        // Over 2000 ticks, more than five strikes land, each at least 80 ticks after the previous
        // one.
        List<Integer> strikes = ticksWhenChanged(2000, this::bolts);
        assertTrue(strikes.size() > 5, strikes::toString);
        assertApart(80, strikes);
        LightningBolt bolt = Game.all(level, LightningBolt.class).get(0);
        // The first bolt listed lands on the player at (0, 0, 3), and the elemental itself has not
        // moved.
        assertEquals(List.of(0.0, 0.0, 3.0), List.of(bolt.m_20185_(), bolt.m_20186_(), bolt.m_20189_()));
        assertEquals(List.of(0.0, 0.0), List.of(elemental.m_20185_(), elemental.m_20189_()));
    }

    @Test
    void aFarPlayerTargetDrawsATeleportBesideItFacingAway() {
        player.m_6034_(0.0, 2.0, 20.0);
        player.m_146922_(30.0F);
        elemental.m_6710_(player);
        // Packs x and z into one int so that a move in either shows as a change; for example (1.5,
        // 20.3) gives (int)(1500 + 20.3) = 1520.
        List<Integer> teleports = ticksWhenChanged(1000, () -> (int) (elemental.m_20185_() * 1000 + elemental.m_20189_()));
        assertFalse(teleports.isEmpty());
        assertApart(100, teleports);
        double distance = Math.hypot(elemental.m_20185_() - 0.0, elemental.m_20189_() - 20.0);
        // The elemental ends 4 to 7 blocks from the player's (0, 20) in x and z.
        assertTrue(distance >= 4.0 && distance <= 7.0, () -> "distance " + distance);
        assertEquals(2.0, elemental.m_20186_());
        // It takes the player's y of 2.0, and its yaw is the player's 30 plus 180.
        assertEquals(210.0F, elemental.m_146908_());
    }

    @Test
    void noAbilityWithoutAPlayerTargetInReachOrAFreeSpotInsideTheBorder() {
        // The target is another elemental at x = 30, not a player, so neither bolts nor x moves
        // may change over 500 ticks.
        elemental.m_6710_(Game.elemental(level, 30.0, 0.0));
        assertEquals(List.of(), ticksWhenChanged(500, () -> bolts() + (int) elemental.m_20185_()));

        player.m_6034_(0.0, 0.0, 13.0);
        elemental.m_6710_(player);
        // With the player at z = 13 and m_61917_(4.0) on the level's m_6857_, there is no bolt and
        // no z move.
        level.m_6857_().m_61917_(4.0);
        assertEquals(List.of(), ticksWhenChanged(500, () -> bolts() + (int) elemental.m_20189_()));

        level.m_6857_().m_61917_(1000.0);
        // Fills y = 0 for x from -8 to 8 and z from 5 to 21 with Blocks.f_50069_, 17 × 17 − 1 =
        // 288 blocks, leaving only the player's own column (0, 13) open, so no teleport happens.
        for (int x = -8; x <= 8; x++) {
            for (int z = 5; z <= 21; z++) {
                if (x != 0 || z != 13) level.m_46597_(new BlockPos(x, 0, z), Blocks.f_50069_.m_49966_());
            }
        }
        assertEquals(List.of(), ticksWhenChanged(500, () -> (int) elemental.m_20189_()));
    }

    @Test
    void aStormCoreDropsMoreOftenWithLooting() {
        // The killer's main-hand item gets Enchantments.f_44982_ at level 3.
        player.m_21205_().m_41663_(Enchantments.f_44982_, 3);
        // The first source comes from m_269425_ and has no entity; the second names the player.
        for (DamageSource source : List.of(level.m_269111_().m_269425_(), new DamageSource("player", player))) {
            int cores = 0;
            for (int kill = 0; kill < 2000; kill++) {
                StormElemental victim = Game.elemental(level, 0.0, 0.0);
                victim.m_6469_(source, 1000.0F);
            }
            for (ItemEntity item : Game.all(level, ItemEntity.class)) {
                cores += item.m_32055_().m_150930_(ModItems.STORM_CORE.get()) ? 1 : 0;
                // Each counted item is discarded, so the second source's pass counts only its own
                // drops.
                item.m_146870_();
            }
            level.tick();
            // The expected rate is 0.15 when m_7639_ is null and 0.24 otherwise, within 0.03 over
            // 2000 kills; for example, 300 cores give 300 / 2000 = 0.15.
            double expected = source.m_7639_() == null ? 0.15 : 0.24;
            assertEquals(expected, cores / 2000.0, 0.03);
        }
    }
}
