/*
 * Arrow that, on hitting a living target or a block, lets the superclass handle the hit, then on
 * the server hands the hit position to ProjectileImpactHandler and discards itself.
 * configureEffect records a bolt count and explosion settings and marks the arrow configured; the
 * hit then passes them to applyImpact, and otherwise calls handleThunderImpact, both with the
 * shooter from m_19749_. The settings only count if configureEffect runs before the hit.
 */
package com.fenvidor.entity;

import com.fenvidor.event.ProjectileImpactHandler;
import com.fenvidor.registry.ModItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Arrow whose impact strikes the lightning and explosion that BowShotController configured.
 * A vanilla bow in NORMAL mode leaves it unconfigured, and it then falls back to
 * handleThunderImpact.
 */
public class ThunderArrowEntity extends AbstractArrow {
    /**
     * False until configureEffect runs; ImpactTest expects 6 bolts and a 7.5 explosion from the
     * Electric Bow and 12 and 15.0 from the V2, against 3 and 1.8 from a vanilla bow in THUNDER or
     * NORMAL mode.
     */
    private boolean configured;
    private int lightningCount;
    private boolean explode;
    private float explosionPower;

    public ThunderArrowEntity(EntityType<? extends ThunderArrowEntity> type, Level level) {
        super(type, level);
    }

    public ThunderArrowEntity(EntityType<? extends ThunderArrowEntity> type, LivingEntity shooter, Level level) {
        super(type, shooter, level);
    }

    public void configureEffect(int lightningCount, boolean explode, float explosionPower) {
        this.configured = true;
        this.lightningCount = lightningCount;
        this.explode = explode;
        this.explosionPower = explosionPower;
    }

    // Server side only: trigger the effect at the given position and remove the arrow
    private void applyImpact(double x, double y, double z) {
        if (!this.m_9236_().f_46443_) {
            if (configured) {
                ProjectileImpactHandler.applyImpact(this.m_9236_(), x, y, z, lightningCount, explode, explosionPower, this.m_19749_());
            } else {
                ProjectileImpactHandler.handleThunderImpact(this.m_9236_(), x, y, z, this.m_19749_());
            }
            this.m_146870_();
        }
    }

    @Override
    protected void m_7761_(LivingEntity target) {
        super.m_7761_(target);
        applyImpact(target.m_20185_(), target.m_20186_(), target.m_20189_());
    }

    @Override
    protected void m_8060_(BlockHitResult result) {
        super.m_8060_(result);
        // The exact point where the arrow met the block; against a wall at z 10, ImpactTest finds
        // every bolt at x 0 with z from 10 up to but below 11.
        Vec3 vec = result.m_82450_();
        applyImpact(vec.f_82479_, vec.f_82480_, vec.f_82481_);
    }

    @Override
    protected ItemStack m_7941_() {
        return new ItemStack(ModItems.THUNDER_ARROW.get());
    }
}
