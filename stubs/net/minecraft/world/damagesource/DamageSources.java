// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSources {
    public DamageSources() { }
    public DamageSource m_269548_() { return new DamageSource("lightningBolt", null); }
    public DamageSource m_269425_() { return new DamageSource("magic", null); }
    /**
     * Drops the arrow, while Minecraft keeps it as the direct entity.
     */
    public DamageSource m_269418_(Entity arrow, Entity owner) { return new DamageSource("arrow", owner); }
}
