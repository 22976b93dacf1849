// Stand-in for Minecraft 1.20.1.
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;

public final class ParticleTypes {
    public static final SimpleParticleType f_175830_ = new SimpleParticleType(new ResourceLocation("minecraft", "electric_spark"));
    public static final SimpleParticleType f_123771_ = new SimpleParticleType(new ResourceLocation("minecraft", "cloud"));

    private ParticleTypes() { }
}
