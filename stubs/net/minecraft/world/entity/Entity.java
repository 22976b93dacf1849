// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.*;
import net.minecraft.network.protocol.game.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraftforge.network.NetworkHooks;

public abstract class Entity {
    public enum RemovalReason { KILLED, DISCARDED }
    private final EntityType<?> type;
    private final Level level;
    protected final RandomSource f_19796_;
    private UUID uuid = UUID.randomUUID();
    private Vec3 position = Vec3.f_82478_;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private AABB bb;
    private float yRot;
    private float xRot;
    public float f_19859_;
    public int f_19797_;
    private int remainingFireTicks;
    private RemovalReason removalReason;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        // Seeded from the level's random, while Minecraft's entities get an unseeded one.
        this.f_19796_ = RandomSource.m_216335_(level.f_46441_.m_188505_());
        m_6034_(0, 0, 0);
    }

    public EntityType<?> m_6095_() { return type; }
    public Level m_9236_() { return level; }
    public UUID m_20148_() { return uuid; }
    public void m_20084_(UUID uuid) { this.uuid = uuid; }
    public RandomSource m_217043_() { return f_19796_; }

    public void m_6034_(double x, double y, double z) {
        position = new Vec3(x, y, z);
        double half = type.m_20678_() / 2;
        bb = new AABB(x - half, y, z - half, x + half, y + type.m_20679_(), z + half);
    }

    public void m_6027_(double x, double y, double z) { m_6034_(x, y, z); }
    public void m_6021_(double x, double y, double z) { m_6034_(x, y, z); }
    public Vec3 m_20182_() { return position; }
    public double m_20185_() { return position.f_82479_; }
    public double m_20186_() { return position.f_82480_; }
    public double m_20189_() { return position.f_82481_; }
    public double m_20188_() { return m_20186_() + type.m_20679_() * 0.85; }
    public AABB m_20191_() { return bb; }
    public double m_20280_(Entity other) { return position.m_82557_(other.position); }
    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 motion) { deltaMovement = motion; }
    public void m_5997_(double dx, double dy, double dz) { deltaMovement = deltaMovement.m_82549_(new Vec3(dx, dy, dz)); }
    public float m_146908_() { return yRot; }
    public void m_146922_(float yRot) { this.yRot = yRot; }
    public float m_146909_() { return xRot; }
    public void m_146926_(float xRot) { this.xRot = xRot; }
    /**
     * Skips fire protection, which in Minecraft shortens burning for living entities.
     */
    public void m_20254_(int seconds) { remainingFireTicks = Math.max(remainingFireTicks, seconds * 20); }
    public int m_20094_() { return remainingFireTicks; }
    public boolean m_6469_(DamageSource source, float amount) { return false; }
    /**
     * Only counts ticks, while Minecraft's tick also burns down fire time and handles water and
     * lava.
     */
    public void m_8119_() { f_19797_++; }
    public boolean m_6084_() { return removalReason == null; }
    public void m_142687_(RemovalReason reason) { removalReason = reason; }
    public void m_146870_() { m_142687_(RemovalReason.DISCARDED); }

    /**
     * No empty-stack check or pickup delay here, while Minecraft returns null for an empty stack
     * or on the client.
     */
    public ItemEntity m_19983_(ItemStack stack) {
        ItemEntity item = new ItemEntity(level, m_20185_(), m_20186_(), m_20189_(), stack);
        level.m_7967_(item);
        return item;
    }

    public void m_6457_(ServerPlayer player) { }
    public void m_6452_(ServerPlayer player) { }
    public void m_7380_(CompoundTag tag) { }
    public void m_7378_(CompoundTag tag) { }
    public Packet<ClientGamePacketListener> m_5654_() { return NetworkHooks.getEntitySpawningPacket(this); }

    @Override
    public String toString() { return String.format("%s(%.1f, %.1f, %.1f)", type, m_20185_(), m_20186_(), m_20189_()); }
}
