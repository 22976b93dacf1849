/*
 * Hostile mini-boss that feeds its ServerBossEvent a clamped ratio each server m_8107_ call. While
 * its m_5448_ result is a Player passing m_6084_, it may call lightning onto that player or
 * teleport beside them. Two countdown fields, decremented once per server call, space these
 * abilities out. Players are passed to bossEvent from m_6457_ and m_6452_, and bossEvent is
 * cleared in m_142687_ before the superclass removal runs. On death it may drop a STORM_CORE in
 * addition to the superclass drops.
 */
package com.fenvidor.entity;

import com.fenvidor.registry.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.AABB;

public class StormElemental extends Monster {
    private static final Component BOSS_NAME = Component.m_237113_("STORM ELEMENTAL - MINI BOSS");
    private final ServerBossEvent bossEvent = new ServerBossEvent(BOSS_NAME, BossEvent.BossBarColor.RED, BossEvent.BossBarOverlay.PROGRESS);

    private int lightningCooldown;
    private int teleportCooldown;

    public StormElemental(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        this.f_21364_ = 50;
        this.bossEvent.m_7003_(false);
        this.bossEvent.m_7005_(false);
        this.bossEvent.m_7006_(false);
    }

    @Override
    protected void m_8099_() {
        // Lower numbers win in each selector, so floating comes first and melee chasing outranks
        // wandering and looking around.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.35D, false));
        this.f_21345_.m_25352_(7, new WaterAvoidingRandomStrollGoal(this, 1.15D));
        this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Player.class, 12.0F));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));

        // Retaliating against whatever hurt it, at priority 1, takes precedence over seeking the
        // nearest Player.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        if (this.m_9236_().f_46443_) {
            return;
        }

        // The value passed to m_142711_ is clamped into 0 to 1; for example, 30 over 60 gives 0.5,
        // and any ratio above 1 becomes 1.
        this.bossEvent.m_142711_(Mth.m_14036_(this.m_21223_() / this.m_21233_(), 0.0F, 1.0F));
        // Cooldowns tick down before the target checks, so they keep counting while there is no
        // target.
        if (this.lightningCooldown > 0) {
            this.lightningCooldown--;
        }
        if (this.teleportCooldown > 0) {
            this.teleportCooldown--;
        }

        if (this.m_5448_() == null || !this.m_5448_().m_6084_()) {
            return;
        }

        // Targets that are not a Player get neither ability.
        if (!(this.m_5448_() instanceof Player target)) {
            return;
        }

        // This is a squared distance, so 144 means within 12 blocks and 24 means beyond about 4.9
        // blocks.
        double distanceSqr = this.m_20280_(target);
        // When ready and close, a random draw bounded by 55 must come up 0, so a strike averages
        // one per 55 eligible calls.
        if (this.lightningCooldown == 0 && distanceSqr < 144.0D && this.f_19796_.m_188503_(55) == 0) {
            LightningBolt bolt = EntityType.f_20465_.m_20615_(this.m_9236_());
            if (bolt != null) {
                bolt.m_6027_(target.m_20185_(), target.m_20186_(), target.m_20189_());
                this.m_9236_().m_7967_(bolt);
            }
            // The 80-call cooldown is set even if no bolt was created.
            this.lightningCooldown = 80;
        }

        if (this.teleportCooldown == 0 && distanceSqr > 24.0D && this.f_19796_.m_188503_(4) == 0) {
            tryTeleportNearTarget(target);
            // The cooldown applies even when tryTeleportNearTarget returned early because the spot
            // was outside the border or blocked.
            this.teleportCooldown = 100;
        }
    }

    // Picks a random spot 4-7 blocks around the target and moves there if it is free and inside the world border
    private void tryTeleportNearTarget(Player target) {
        var rng = this.m_217043_();
        // Example: angle pi/2 with radius 5 leaves X unchanged and puts the spot 5 blocks along +Z
        // from the target.
        double angle = rng.m_188500_() * Math.PI * 2.0D;
        double radius = 4.0D + rng.m_188500_() * 3.0D;
        double targetX = target.m_20185_() + Math.cos(angle) * radius;
        // Height is copied from the target with no ground search, so an obstructed spot at that
        // height makes the collision test below reject the move.
        double targetY = target.m_20186_();
        double targetZ = target.m_20189_() + Math.sin(angle) * radius;

        var pos = BlockPos.m_274561_(targetX, targetY, targetZ);
        if (!this.m_9236_().m_6857_().m_61937_(pos)) {
            return;
        }

        // The current bounding box is shifted by the move offset so the collision test checks the
        // destination instead of the current spot.
        AABB nextBox = this.m_20191_().m_82386_(targetX - this.m_20185_(), targetY - this.m_20186_(), targetZ - this.m_20189_());
        if (!this.m_9236_().m_45756_(this, nextBox)) {
            return;
        }

        this.m_6021_(targetX, targetY, targetZ);
        this.m_146922_(target.m_146908_() + 180.0F);
        this.f_19859_ = this.m_146908_();
        this.m_9236_().m_7605_(this, (byte) 46);
    }

    @Override
    public void m_6457_(ServerPlayer player) {
        super.m_6457_(player);
        this.bossEvent.m_6543_(player);
    }

    @Override
    public void m_6452_(ServerPlayer player) {
        super.m_6452_(player);
        this.bossEvent.m_6539_(player);
    }

    @Override
    public void m_142687_(Entity.RemovalReason reason) {
        this.bossEvent.m_7706_();
        super.m_142687_(reason);
    }

    public static boolean checkSpawnRules(EntityType<StormElemental> type, ServerLevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) {
        return Monster.m_219013_(type, level, reason, pos, random);
    }

    @Override
    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
        super.m_7472_(source, looting, recentlyHit);
        // The chance is 0.15 plus 0.03 per looting level; for example, looting 3 gives 0.24.
        if (this.f_19796_.m_188501_() < 0.15F + (looting * 0.03F)) {
            this.m_19983_(new ItemStack(ModItems.STORM_CORE.get()));
        }
    }
}
