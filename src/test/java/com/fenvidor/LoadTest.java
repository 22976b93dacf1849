/*
 * JUnit checks that loading the mod registers the expected blocks, items, entity types, biome and
 * creative tab under the lightning_arrows namespace, in a fixed order. It also checks that the
 * ammo_mode network channel accepts protocol 1.0 only. It then checks how the creative tab, the
 * storm_lands biome, the entity renderers and the Tesla coil block behave once built. The helper
 * ids lists one registry's paths in that namespace, and the tab test compares the tab's contents
 * against the item list it returns. The biome test re-posts a biome RegisterEvent on the mod event
 * bus after registering a template, to show the biome rebuilt from it.
 */
package com.fenvidor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import com.fenvidor.client.StormElementalModel;
import com.fenvidor.client.StormElementalRenderer;
import com.fenvidor.entity.StormElemental;
import com.fenvidor.network.AmmoModePacket;
import com.fenvidor.registry.ModBiomes;
import com.fenvidor.registry.ModBlocks;
import com.fenvidor.registry.ModEntities;
import com.fenvidor.registry.ModItems;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.biome.BiomeSpecialEffects;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraftforge.common.BiomeManager;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;
import org.junit.jupiter.api.Test;

class LoadTest {
    /**
     * Keeps only the keys whose m_135827_ is lightning_arrows and returns their paths in the order
     * getKeys yields them, so every list assertion below also fixes that order; Game.client() runs
     * first on each call.
     */
    private static List<String> ids(IForgeRegistry<?> registry) {
        Game.client();
        return registry.getKeys().stream().filter(id -> id.m_135827_().equals("lightning_arrows")).map(ResourceLocation::path).toList();
    }

    @Test
    void loadingRegistersEverythingAndTheChannel() {
        // The single block id; tesla_coil also appears as the last of the ten item ids below.
        assertEquals(List.of("tesla_coil"), ids(ForgeRegistries.BLOCKS));
        assertEquals(List.of("lightning_arrow", "thunder_arrow", "electric_bow", "electric_bow_v2", "chain_arrow", "storm_arrow", "emp_arrow",
                "storm_core", "storm_elemental_spawn_egg", "tesla_coil"), ids(ForgeRegistries.ITEMS));
        // Four entity types; the three arrow types among them are checked again in the renderer
        // test.
        assertEquals(List.of("lightning_arrow", "thunder_arrow", "special_arrow", "storm_elemental"), ids(ForgeRegistries.ENTITY_TYPES));
        assertEquals(List.of("storm_lands"), ids(ForgeRegistries.BIOMES));
        // The registry looked up through Registries.f_279569_ must hold exactly the one tab id.
        assertEquals(List.of("lightning_arrows_tab"), ids(ForgeRegistries.get(Registries.f_279569_)));
        // The channel is lightning_arrows:ammo_mode, AmmoModePacket is its message at index 0, and
        // its accepts check passes 1.0 but rejects 1.1.
        assertEquals(new ResourceLocation("lightning_arrows", "ammo_mode"), LightningArrowsMod.CHANNEL.getName());
        assertEquals(AmmoModePacket.class, LightningArrowsMod.CHANNEL.messageType(0));
        assertTrue(LightningArrowsMod.CHANNEL.accepts("1.0"));
        assertFalse(LightningArrowsMod.CHANNEL.accepts("1.1"));
    }

    @Test
    void creativeTabListsTheModsItemsUnderTheElectricBow() {
        CreativeModeTab tab = LightningArrowsMod.LIGHTNING_ARROWS_TAB.get();
        assertEquals("Lightning Arrows", tab.m_40786_().getString());
        // The tab's icon stack must hold the very electric bow item instance, compared by
        // identity.
        assertSame(ModItems.ELECTRIC_BOW.get(), tab.m_40787_().m_41720_());
        // Maps each displayed stack to its item's registry path and compares the whole list with
        // ids, so the tab shows each mod item once, in registration order.
        assertEquals(ids(ForgeRegistries.ITEMS), tab.m_261235_().stream().map(ItemStack::m_41720_).map(ForgeRegistries.ITEMS::getKey).map(ResourceLocation::path).toList());
    }

    @Test
    void stormLandsIsBuiltFromItsTemplateOrDefaultsAndJoinsTheOverworld() {
        Game.client();
        Biome biome = ModBiomes.STORM_LANDS.get();
        // storm_lands must be the only biome added to the overworld list that BiomeManager keeps.
        assertEquals(List.of(ModBiomes.STORM_LANDS_KEY), BiomeManager.getAdditionalOverworldBiomes());
        // With no template registered yet, the biome is built from its defaults: temperature 0.7
        // and downfall 0.8.
        assertEquals(0.7F, biome.temperature);
        assertEquals(0.8F, biome.downfall);
        BiomeSpecialEffects effects = biome.specialEffects;
        // Six colours compared in one array, read in the order fog, water, water fog, sky,
        // foliage, grass.
        assertArrayEquals(new int[] { 0x26384A, 0x284F66, 0x091923, 0x334C78, 0x3A6660, 0x416C66 },
                new int[] { effects.fogColor, effects.waterColor, effects.waterFogColor, effects.skyColor, effects.foliageColor, effects.grassColor });
        // The default generation settings are the shared BiomeGenerationSettings.f_47777_ object
        // itself, checked by identity.
        assertSame(BiomeGenerationSettings.f_47777_, biome.m_47536_());
        assertNotNull(biome.m_47518_());

        // The template reuses the same effects but has a fresh spawn settings object and fresh
        // generation settings, so identity checks can tell its objects apart from the defaults.
        Biome template = new Biome.BiomeBuilder().m_47603_(effects).m_47605_(new MobSpawnSettings.Builder().m_48381_())
                .m_47601_(new BiomeGenerationSettings()).m_47592_();
        // Registers the template under the key of Biomes.f_48205_; posting RegisterEvent for
        // Registries.f_256952_ then makes the mod's handler rebuild storm_lands.
        ForgeRegistries.BIOMES.register(Biomes.f_48205_.m_135782_(), template);
        FMLJavaModLoadingContext.get().getModEventBus().post(new RegisterEvent(Registries.f_256952_));
        // After the re-post, storm_lands holds the template's own generation settings and m_47518_
        // objects, proven by identity.
        assertSame(template.m_47536_(), ModBiomes.STORM_LANDS.get().m_47536_());
        assertSame(template.m_47518_(), ModBiomes.STORM_LANDS.get().m_47518_());
    }

    /**
     * The raw ArrowRenderer cast and its call with a null entity need these suppressed warnings.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    @Test
    void renderersBakeTheElementalModelAndDrawArrowsWithTheVanillaTexture() {
        var renderers = Game.client().renderers;
        for (var type : List.of(ModEntities.LIGHTNING_ARROW.get(), ModEntities.THUNDER_ARROW.get(), ModEntities.SPECIAL_ARROW.get())) {
            ArrowRenderer renderer = (ArrowRenderer) renderers.get(type);
            // Each arrow renderer's m_5478_ gives the vanilla arrow texture even for a null
            // entity, so the texture does not depend on the arrow instance.
            assertEquals(new ResourceLocation("minecraft", "textures/entity/projectiles/arrow.png"), renderer.m_5478_(null));
        }
        assertEquals("lightning_arrows:storm_elemental#main", StormElementalModel.LAYER_LOCATION.toString());
        StormElementalRenderer renderer = (StormElementalRenderer) renderers.get(ModEntities.STORM_ELEMENTAL.get());
        StormElemental elemental = ModEntities.STORM_ELEMENTAL.get().m_20615_(new ServerLevel(1L));
        ResourceLocation texture = renderer.m_5478_(elemental);
        // The texture must exist on the classpath under assets/<m_135827_>/<path>, so the png has
        // to be packaged with the mod.
        assertNotNull(getClass().getClassLoader().getResource("assets/" + texture.m_135827_() + "/" + texture.path()));

        List<String> tints = new ArrayList<>();
        Map<Float, Float> lowest = new HashMap<>();
        // The fake consumer records each distinct colour-and-light pair in first-seen order and,
        // for each red value, the largest y emitted; the 7 passed as the last argument is the
        // light that reaches the first two passes.
        renderer.render(elemental, 10.0F, new PoseStack(), (x, y, z, r, g, b, a, u, v, overlay, light, nx, ny, nz) -> {
            if (!tints.contains(r + "/" + g + "/" + b + "@" + light)) tints.add(r + "/" + g + "/" + b + "@" + light);
            lowest.merge(r, y, Math::max);
        }, 7);
        // Three passes in order: two tinted ones at the given light 7, then a 0.2/0.8/1.0 pass at
        // 0xF000F0, Minecraft's packed full-brightness value, which ignores the world light.
        assertEquals(List.of("0.08/0.1/0.14@7", "0.27/0.31/0.37@7", "0.2/0.8/1.0@" + 0xF000F0), tints);
        // The largest y of the 0.27 pass must not exceed that of the 0.08 pass.
        assertTrue(lowest.get(0.27F) <= lowest.get(0.08F));
        // The body part's f_104201_ follows 1 + sin(10 × 0.065) × 0.10 for the 10.0F given to
        // render; sin(0.65) ≈ 0.6052, so it is about 1.0605, checked to within 1e-4.
        assertEquals(1.0F + (float) Math.sin(10.0F * 0.065F) * 0.10F, renderer.m_7200_().m_142109_().m_171324_("body").f_104201_, 1.0E-4F);
    }

    @Test
    void aPoweredTeslaCoilSparksOnTheServerOnly() {
        Game.client();
        Block coil = ModBlocks.TESLA_COIL.get();
        assertEquals(3.0F, coil.m_155943_());
        assertEquals(SoundType.f_56743_, coil.m_49962_(coil.m_49966_()));
        BlockPos pos = new BlockPos(4, 64, -2);
        // The same steps run on a server level and a client level; the expected list depends on
        // f_46443_, which ClientLevel sets true.
        for (Level level : List.of(new ServerLevel(1L), new ClientLevel(1L))) {
            level.m_46597_(pos, coil.m_49966_());
            level.m_46597_(pos.m_7918_(1, 0, 0), Blocks.f_50069_.m_49966_());
            level.setSignal(pos.m_7495_(), true);
            // Only the server level records one entry: ParticleTypes.f_175830_ with count 8 at the
            // block's centre in x and z, one block up. From (4, 64, -2) that gives 4.5, 65.0,
            // -1.5.
            assertEquals(level.f_46443_ ? List.of() : List.of(new Level.Particle(ParticleTypes.f_175830_, 4.5, 65.0, -1.5, 8)), level.particles);
        }
    }
}
