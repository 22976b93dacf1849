// Stand-in for Forge 47.
package net.minecraftforge.common;

import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;

public final class BiomeManager {
    private static final List<ResourceKey<Biome>> ADDITIONAL_OVERWORLD = new CopyOnWriteArrayList<>();

    private BiomeManager() { }
    public static void addAdditionalOverworldBiomes(ResourceKey<Biome> key) { ADDITIONAL_OVERWORLD.add(key); }
    public static List<ResourceKey<Biome>> getAdditionalOverworldBiomes() { return Collections.unmodifiableList(ADDITIONAL_OVERWORLD); }
}
