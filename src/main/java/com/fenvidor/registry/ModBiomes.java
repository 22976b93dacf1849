/*
 * Registers a single biome, storm_lands, and adds it to the overworld biome list during common
 * setup. The biome is built lazily when the BIOMES register fires. It copies generation and spawn
 * settings from a template biome and supplies its own colors and climate values. BIOMES has to be
 * attached to a mod event bus for the supplier to run.
 */
package com.fenvidor.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.biome.BiomeSpecialEffects;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraftforge.common.BiomeManager;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(modid = "lightning_arrows", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class ModBiomes {
   private ModBiomes() {
   }

   public static final DeferredRegister<Biome> BIOMES = DeferredRegister.create(ForgeRegistries.BIOMES, "lightning_arrows");

   /**
    * Built by hand from the same namespace and path as the register entry, so it names the same
    * biome; BiomeManager takes this key rather than the RegistryObject.
    */
   public static final ResourceKey<Biome> STORM_LANDS_KEY =
           ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation("lightning_arrows", "storm_lands"));

   // Storm Lands is a dummy biome reusing the template biome's generation and spawns.
   public static final RegistryObject<Biome> STORM_LANDS =
           BIOMES.register("storm_lands", ModBiomes::createDummyStormLands);

   private static Biome createDummyStormLands() {
      // The template is read from the Forge registry when this supplier runs, so the result
      // depends on that biome already being present.
      Biome template = ForgeRegistries.BIOMES.getValue(Biomes.f_48205_.m_135782_());

      // If the lookup returns null, the biome falls back to BiomeGenerationSettings.f_47777_ and a
      // freshly built MobSpawnSettings instead of failing.
      BiomeGenerationSettings generation = template != null ? template.m_47536_() : BiomeGenerationSettings.f_47777_;
      MobSpawnSettings mobSpawnSettings = template != null ? template.m_47518_() : new MobSpawnSettings.Builder().m_48381_();

      // Six fixed hex colors for the biome; none of them depends on the template.
      BiomeSpecialEffects effects = new BiomeSpecialEffects.Builder()
              .m_48034_(0x284F66)
              .m_48037_(0x091923)
              .m_48019_(0x26384A)
              .m_48040_(0x334C78)
              .m_48043_(0x3A6660)
              .m_48045_(0x416C66)
              .m_48018_();

      return new Biome.BiomeBuilder()
              .m_264558_(true)
              .m_47609_(0.7F)
              .m_47611_(0.8F)
              .m_47603_(effects)
              .m_47605_(mobSpawnSettings)
              .m_47601_(generation)
              .m_47592_();
   }

   @SubscribeEvent
   public static void commonSetup(FMLCommonSetupEvent event) {
      // enqueueWork runs the addition on the main thread after the parallel setup phase, so it
      // doesn't race other mods' setup handlers.
      event.enqueueWork(() -> BiomeManager.addAdditionalOverworldBiomes(STORM_LANDS_KEY));
   }
}
