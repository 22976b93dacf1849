/*
 * Arrow projectile that carries one of three impact effects plus an electric flag. On the server
 * it hands each living-target or block hit to ProjectileImpactHandler.applySpecialImpact and then
 * calls m_146870_. The shooter constructor picks the effect and the m_36781_ value, and configure
 * must be called afterwards to set electricProfile. Both fields go into the save tag, but only the
 * effect travels in spawn data, so the client particle choice in m_8119_ depends on the effect
 * alone.
 */
package com.fenvidor.entity;

import com.fenvidor.event.ProjectileImpactHandler;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.entity.IEntityAdditionalSpawnData;
import net.minecraftforge.network.NetworkHooks;

public class SpecialArrowEntity extends AbstractArrow implements IEntityAdditionalSpawnData {
    /**
     * Ordinals are stored as bytes in saved tags and in spawn data, so reordering or inserting
     * constants changes what existing data decodes to.
     */
    public enum Effect { CHAIN, STORM, EMP }

    private Effect effect;
    private boolean electricProfile;

    /**
     * Gives a CHAIN arrow with electricProfile false until spawn or saved data set them.
     */
    public SpecialArrowEntity(EntityType<? extends SpecialArrowEntity> type, Level level) {
        this(Effect.CHAIN, type, level);
    }

    public SpecialArrowEntity(Effect effect, EntityType<? extends SpecialArrowEntity> type, LivingEntity shooter, Level level) {
        super(type, shooter, level);
        this.effect = effect;
        // EMP arrows pass 7.0 to m_36781_; CHAIN and STORM pass 5.0.
        this.m_36781_(effect == Effect.EMP ? 7.0 : 5.0);
        this.f_36705_ = Pickup.DISALLOWED;
    }

    private SpecialArrowEntity(Effect effect, EntityType<? extends SpecialArrowEntity> type, Level level) {
        super(type, level);
        this.effect = effect;
    }

    /**
     * No constructor sets this flag, so it stays false unless configure or saved data sets it;
     * applySpecialImpact reads it to raise damage, hit caps and strike counts.
     */
    public void configure(boolean electricProfile) {
        this.electricProfile = electricProfile;
    }

    // Server side only: trigger the effect at the given position and remove the arrow
    private void applyImpact(double x, double y, double z) {
        if (!this.m_9236_().f_46443_) {
            ProjectileImpactHandler.applySpecialImpact(this.m_9236_(), x, y, z, effect, electricProfile, this.m_19749_());
            this.m_146870_();
        }
    }

    @Override
    protected void m_7761_(LivingEntity target) {
        // The superclass handling runs first, then the effect fires at coordinates read from the
        // struck target rather than from the arrow.
        super.m_7761_(target);
        applyImpact(target.m_20185_(), target.m_20186_(), target.m_20189_());
    }

    @Override
    protected void m_8060_(BlockHitResult result) {
        super.m_8060_(result);
        Vec3 vec = result.m_82450_();
        applyImpact(vec.f_82479_, vec.f_82480_, vec.f_82481_);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Particles come only from the side where applyImpact does nothing: one per call at the
        // arrow's position with zero velocity, f_123771_ for STORM and f_175830_ for the other two
        // effects.
        if (this.m_9236_().f_46443_) {
            this.m_9236_().m_7106_(effect == Effect.STORM ? ParticleTypes.f_123771_ : ParticleTypes.f_175830_, this.m_20185_(), this.m_20186_(), this.m_20189_(), 0, 0, 0);
        }
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128344_("Effect", (byte) effect.ordinal());
        tag.m_128379_("Electric", electricProfile);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.effect = Effect.values()[tag.m_128445_("Effect")];
        this.electricProfile = tag.m_128471_("Electric");
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        // NetworkHooks.getEntitySpawningPacket is what makes writeSpawnData and readSpawnData run,
        // so the client learns the effect.
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    public void writeSpawnData(FriendlyByteBuf buffer) {
        buffer.writeByte(effect.ordinal());
    }

    @Override
    public void readSpawnData(FriendlyByteBuf buffer) {
        this.effect = Effect.values()[buffer.readByte()];
    }

    @Override
    protected ItemStack m_7941_() {
        return ItemStack.f_41583_;
    }
}
