// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.level.biome;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;

public final class Biomes {
    public static final ResourceKey<Biome> f_48205_ =
            ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation("minecraft", "plains"));

    private Biomes() { }
}
