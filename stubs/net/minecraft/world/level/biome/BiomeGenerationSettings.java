// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.level.biome;

public class BiomeGenerationSettings {
    public static final BiomeGenerationSettings f_47777_ = new BiomeGenerationSettings();
}
