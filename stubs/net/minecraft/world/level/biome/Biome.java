// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.level.biome;

public class Biome {
    public boolean hasPrecipitation;
    public float temperature, downfall;
    public BiomeSpecialEffects specialEffects;
    private MobSpawnSettings mobSettings;
    private BiomeGenerationSettings generationSettings;

    public BiomeGenerationSettings m_47536_() { return generationSettings; }
    public MobSpawnSettings m_47518_() { return mobSettings; }

    public static class BiomeBuilder {
        private final Biome biome = new Biome();

        public BiomeBuilder m_264558_(boolean value) { biome.hasPrecipitation = value; return this; }
        public BiomeBuilder m_47609_(float value) { biome.temperature = value; return this; }
        public BiomeBuilder m_47611_(float value) { biome.downfall = value; return this; }
        public BiomeBuilder m_47603_(BiomeSpecialEffects value) { biome.specialEffects = value; return this; }
        public BiomeBuilder m_47605_(MobSpawnSettings value) { biome.mobSettings = value; return this; }
        public BiomeBuilder m_47601_(BiomeGenerationSettings value) { biome.generationSettings = value; return this; }

        public Biome m_47592_() {
            // Precipitation, temperature and downfall are not required here; the game also throws
            // when any of them was never set.
            if (biome.specialEffects == null || biome.mobSettings == null || biome.generationSettings == null) throw new IllegalStateException("Missing parameters to build biome");
            return biome;
        }
    }
}
