// Stand-in for Forge 47.
package net.minecraftforge.registries;

import java.util.*;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;

public class ForgeRegistries {
    private static final Map<ResourceKey<?>, IForgeRegistry<?>> ALL = new LinkedHashMap<>();
    public static final IForgeRegistry<Block> BLOCKS = get(Registries.f_256747_);
    public static final IForgeRegistry<Item> ITEMS = get(Registries.f_256913_);
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = get(Registries.f_256939_);
    public static final IForgeRegistry<Biome> BIOMES = get(Registries.f_256952_);
    public static final IForgeRegistry<Attribute> ATTRIBUTES = get(ResourceKey.m_135788_(new ResourceLocation("attribute")));

    @SuppressWarnings("unchecked")
    public static <V> IForgeRegistry<V> get(ResourceKey<? extends Registry<V>> key) { return (IForgeRegistry<V>) ALL.computeIfAbsent(key, k -> new IForgeRegistry.Simple<>((ResourceKey<Registry<V>>) key)); }
}
