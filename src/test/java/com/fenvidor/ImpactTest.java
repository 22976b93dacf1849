/*
 * Shoots each kind of special arrow and checks what its impact leaves: bolt count and position,
 * explosion radius and source, damage and push to nearby entities, the arrow's settings surviving
 * a save and reload, and in-flight particles. Most tests place a stone block ahead and let
 * shootAtWall draw for 20 ticks, release and tick until the arrow is gone, then read bolts,
 * explosions and health from the ServerLevel. Some call ProjectileImpactHandler.applySpecialImpact
 * directly with true as its flag to compare the outcome.
 */
package com.fenvidor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import com.fenvidor.ammo.AmmoMode;
import com.fenvidor.entity.SpecialArrowEntity;
import com.fenvidor.entity.StormElemental;
import com.fenvidor.event.ProjectileImpactHandler;
import com.fenvidor.registry.ModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class ImpactTest {
    /**
     * Reading the client touches Game first so the mod is loaded; the last test also shoots from
     * its player.
     */
    private final Minecraft client = Game.client();
    /**
     * Not final: the table test swaps in a fresh level per shot so bolts and explosions from
     * earlier shots are not counted.
     */
    private ServerLevel level = new ServerLevel(1L);

    /** The player at the origin shoots the mode's arrow at a stone block `distance` ahead and the arrow lands. */
    private ServerPlayer shootAtWall(Item bow, AmmoMode mode, Item ammo, int distance) {
        ServerPlayer player = Game.player(level, bow, mode, new ItemStack(ammo));
        level.m_46597_(new BlockPos(0, 1, distance), Blocks.f_50069_.m_49966_());
        Game.tickUntilGone(level, Game.shoot(player, 20));
        return player;
    }

    private List<LightningBolt> bolts() {
        return Game.all(level, LightningBolt.class);
    }

    @Test
    void lightningAndThunderArrowsStrikeHarderFromElectricBows() {
        Item bow = Items.f_42411_, electric = ModItems.ELECTRIC_BOW.get(), v2 = ModItems.ELECTRIC_BOW_V2.get();
        Item lightning = ModItems.LIGHTNING_ARROW.get(), thunder = ModItems.THUNDER_ARROW.get();
        // Columns are bow, mode, ammo, expected bolts and the single expected explosion radius or
        // null for none; the V2 doubles the Electric Bow's bolts and radius, and NORMAL mode from
        // a vanilla bow matches the arrow's own mode.
        Object[][] shots = { { bow, AmmoMode.LIGHTNING, lightning, 1, null }, { electric, AmmoMode.LIGHTNING, lightning, 3, 2.8F },
                { v2, AmmoMode.LIGHTNING, lightning, 6, 5.6F }, { bow, AmmoMode.THUNDER, thunder, 3, 1.8F }, { electric, AmmoMode.THUNDER, thunder, 6, 7.5F },
                { v2, AmmoMode.THUNDER, thunder, 12, 15.0F }, { bow, AmmoMode.NORMAL, lightning, 1, null }, { bow, AmmoMode.NORMAL, thunder, 3, 1.8F } };
        for (Object[] shot : shots) {
            level = new ServerLevel(1L);
            ServerPlayer player = shootAtWall((Item) shot[0], (AmmoMode) shot[1], (Item) shot[2], 10);
            assertEquals(shot[3], bolts().size(), () -> List.of(shot).toString());
            // The wall is at z 10, so every bolt must fall inside that block column at x 0.
            assertTrue(bolts().stream().allMatch(bolt -> bolt.m_20185_() == 0.0 && bolt.m_20189_() >= 10.0 && bolt.m_20189_() < 11.0));
            assertEquals(shot[4] == null ? List.of() : List.of(shot[4]), level.explosions.stream().map(Explosion::radius).toList());
            // Each explosion is credited to the shooter and sits at the bolt's z.
            assertTrue(level.explosions.stream().allMatch(explosion -> explosion.source() == player && explosion.z() == bolts().get(0).m_20189_()));
        }
    }

    @Test
    void lightningOnAnEntityStrikesAtItsPosition() {
        StormElemental target = Game.elemental(level, 0.25, 10.0);
        Game.tickUntilGone(level, Game.shoot(Game.player(level, Items.f_42411_, AmmoMode.LIGHTNING, new ItemStack(ModItems.LIGHTNING_ARROW.get())), 20));
        assertEquals(List.of(List.of(0.25, 0.0, 10.0)), bolts().stream().map(bolt -> List.of(bolt.m_20185_(), bolt.m_20186_(), bolt.m_20189_())).toList());
        // The elemental starts at 500 health and loses 6.
        assertEquals(500.0F - 6.0F, target.m_21223_());
    }

    @Test
    void chainArrowsHurtAFewMobsButNeverTheShooterOrAPlayer() {
        // Eight elementals along z 10 at the listed x values, plus a player bystander at x -3
        // among them.
        List<StormElemental> mobs = List.of(-2, -1, 1, 2, 3, 4, 5, -4).stream().map(x -> Game.elemental(level, x, 10.0)).toList();
        ServerPlayer bystander = Game.player(level, Items.f_42411_, AmmoMode.NORMAL);
        bystander.m_6034_(-3.0, 0.0, 10.0);
        shootAtWall(Items.f_42411_, AmmoMode.CHAIN, ModItems.CHAIN_ARROW.get(), 10);
        assertEquals(1, bolts().size());
        // The wall shot hurts only the first three listed elementals, by 3 each.
        assertEquals(List.of(497.0F, 497.0F, 497.0F, 500.0F, 500.0F, 500.0F, 500.0F, 500.0F), mobs.stream().map(StormElemental::m_21223_).toList());

        // Called directly with true and the first elemental as shooter: that one is spared, the
        // next six each lose 5 more, the one at x -4 is untouched and the bystander keeps 20.
        ProjectileImpactHandler.applySpecialImpact(level, 0.0, 1.0, 10.0, SpecialArrowEntity.Effect.CHAIN, true, mobs.get(0));
        assertEquals(List.of(497.0F, 492.0F, 492.0F, 495.0F, 495.0F, 495.0F, 495.0F, 500.0F), mobs.stream().map(StormElemental::m_21223_).toList());
        assertEquals(20.0F, bystander.m_21223_());
    }

    @Test
    void stormArrowsScatterBoltsAroundTheHit() {
        shootAtWall(Items.f_42411_, AmmoMode.STORM, ModItems.STORM_ARROW.get(), 10);
        // Four bolts, all at one height, within 3 blocks of x 0 and between z 7 and 14.
        assertEquals(4, bolts().size());
        assertEquals(1, bolts().stream().map(LightningBolt::m_20186_).distinct().count());
        assertTrue(bolts().stream().allMatch(bolt -> Math.abs(bolt.m_20185_()) <= 3.0 && bolt.m_20189_() >= 7.0 && bolt.m_20189_() <= 14.0));
        AbstractArrow arrow = Game.shoot(Game.player(level, ModItems.ELECTRIC_BOW.get(), AmmoMode.STORM, new ItemStack(ModItems.STORM_ARROW.get())), 20);
        // The arrow's state is written to a tag, the original removed, and a new entity of the
        // same type loaded from it; its impact adds 6 bolts for a total of 10, so the Electric
        // Bow's settings come through the tag.
        CompoundTag saved = new CompoundTag();
        arrow.m_7380_(saved);
        arrow.m_146870_();
        AbstractArrow reloaded = (AbstractArrow) arrow.m_6095_().m_20615_(level);
        reloaded.m_7378_(saved);
        level.m_7967_(reloaded);
        Game.tickUntilGone(level, reloaded);
        assertEquals(10, bolts().size());
    }

    @Test
    void empArrowsHurtAndPushEveryoneNearButTheShooter() {
        StormElemental mob = Game.elemental(level, 2.0, 3.0);
        ServerPlayer bystander = Game.player(level, Items.f_42411_, AmmoMode.NORMAL);
        // The bystander stands mirrored from the elemental across x 0, both three blocks ahead.
        bystander.m_6034_(-2.0, 0.0, 3.0);
        ServerPlayer shooter = shootAtWall(Items.f_42411_, AmmoMode.EMP, ModItems.EMP_ARROW.get(), 3);
        // The wall shot takes 5 from each nearby entity but none from the shooter.
        assertEquals(495.0F, mob.m_21223_());
        assertEquals(15.0F, bystander.m_21223_());
        assertEquals(20.0F, shooter.m_21223_());

        // Velocity is zeroed first so the direct call's push can be read exactly: 0.8 along x away
        // from the hit at x 0 and 0.35 upward, with 8 damage to each this time.
        mob.m_20256_(Vec3.f_82478_);
        ProjectileImpactHandler.applySpecialImpact(level, 0.0, 0.0, 3.0, SpecialArrowEntity.Effect.EMP, true, shooter);
        assertEquals(List.of(487.0F, 7.0F, 20.0F), List.of(mob.m_21223_(), bystander.m_21223_(), shooter.m_21223_()));
        assertEquals(List.of(0.8, 0.35, 0.0), List.of(mob.m_20184_().f_82479_, mob.m_20184_().f_82480_, mob.m_20184_().f_82481_));
    }

    @Test
    void specialArrowsSparkInFlightOnTheClientOnly() {
        ClientLevel clientLevel = new ClientLevel(1L);
        for (Item ammo : List.of(ModItems.STORM_ARROW.get(), ModItems.CHAIN_ARROW.get(), ModItems.EMP_ARROW.get())) {
            // Arrows come straight from the items for the client's player; EMP arrows carry 7
            // damage, the others 5, and none can be picked up.
            AbstractArrow arrow = ((ArrowItem) ammo).m_6394_(level, new ItemStack(ammo), client.f_91074_);
            assertEquals(ammo == ModItems.EMP_ARROW.get() ? 7.0 : 5.0, arrow.m_36789_());
            assertEquals(AbstractArrow.Pickup.DISALLOWED, arrow.f_36705_);
            level.m_7967_(arrow);
            arrow.m_5654_().m_5797_(clientLevel);
        }
        // One tick on each side: the client level records one particle per arrow in spawn order,
        // the server level none.
        clientLevel.tick();
        level.tick();
        assertEquals(List.of(ParticleTypes.f_123771_, ParticleTypes.f_175830_, ParticleTypes.f_175830_),
                clientLevel.particles.stream().map(Level.Particle::type).toList());
        assertEquals(List.of(), level.particles);
    }
}
