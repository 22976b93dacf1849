/*
 * Static helpers that turn an impact point into lightning bolts, an explosion or area damage.
 * spawnLightning is the single-bolt primitive the other methods build on. applyImpact repeats it
 * and can add an explosion, while applySpecialImpact picks the outcome by
 * SpecialArrowEntity.Effect, with the electric flag raising damage, hit caps and strike counts.
 * Every method returns without effect when the level's f_46443_ flag is set.
 */
package com.fenvidor.event;

import com.fenvidor.entity.SpecialArrowEntity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public final class ProjectileImpactHandler {
    private ProjectileImpactHandler() {}

    public static void spawnLightning(Level level, double x, double y, double z) {
        if (level.f_46443_) {
            return;
        }
        LightningBolt lightning = EntityType.f_20465_.m_20615_(level);
        // A null bolt is skipped silently, so callers get no signal that nothing spawned.
        if (lightning == null) {
            return;
        }
        lightning.m_6027_(x, y, z);
        level.m_7967_(lightning);
    }

    public static void handleLightningImpact(Level level, double x, double y, double z) {
        spawnLightning(level, x, y, z);
    }

    public static void handleThunderImpact(Level level, double x, double y, double z, Entity source) {
        // Three bolts at one point plus an explosion of power 1.8.
        applyImpact(level, x, y, z, 3, true, 1.8F, source);
    }

    public static void applyImpact(Level level, double x, double y, double z, int lightningCount, boolean explode, float explosionPower, Entity source) {
        if (level.f_46443_) {
            return;
        }

        // All bolts land on the same point, and a count of zero or less spawns none.
        for (int i = 0; i < lightningCount; i++) {
            spawnLightning(level, x, y, z);
        }

        if (explode) {
            level.m_254849_(source, x, y, z, explosionPower, Level.ExplosionInteraction.BLOCK);
        }
    }

    public static void applySpecialImpact(Level level, double x, double y, double z, SpecialArrowEntity.Effect effect, boolean electric, Entity source) {
        if (level.f_46443_) {
            return;
        }

        switch (effect) {
            case CHAIN -> {
                spawnLightning(level, x, y, z);
                // The box spans 10 blocks in X and Z and 6 in Y, centred on the impact.
                AABB area = new AABB(x - 5, y - 3, z - 5, x + 5, y + 3, z + 5);
                int hit = 0;
                // damage a limited number of nearby mobs
                for (LivingEntity target : level.m_6443_(LivingEntity.class, area, entity -> entity instanceof Mob && entity != source)) {
                    target.m_6469_(level.m_269111_().m_269548_(), electric ? 5.0F : 3.0F);
                    hit++;
                    if (hit >= (electric ? 6 : 3)) {
                        break;
                    }
                }
            }
            case STORM -> {
                int strikes = electric ? 6 : 4;
                for (int i = 0; i < strikes; i++) {
                    // Each bolt is offset by up to 3 blocks either way in X and Z at the impact
                    // height.
                    spawnLightning(level, x + (level.f_46441_.m_188500_() - 0.5D) * 6.0D, y, z + (level.f_46441_.m_188500_() - 0.5D) * 6.0D);
                }
            }
            case EMP -> {
                AABB area = new AABB(x - 5, y - 3, z - 5, x + 5, y + 3, z + 5);
                // Unlike CHAIN, this filter has no Mob check, so every living entity in the box
                // except the source is damaged, 8.0 when electric and 5.0 otherwise.
                for (LivingEntity target : level.m_6443_(LivingEntity.class, area, entity -> entity != source)) {
                    target.m_6469_(level.m_269111_().m_269425_(), electric ? 8.0F : 5.0F);
                    // knock the target away from the impact point
                    Vec3 push = target.m_20182_().m_82492_(x, y, z).m_82541_().m_82490_(0.8D);
                    target.m_5997_(push.f_82479_, 0.35D, push.f_82481_);
                }
            }
        }
    }
}
