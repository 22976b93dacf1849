// Stand-in for Forge 47.
package net.minecraftforge.registries;

import java.util.*;

import net.minecraft.core.Registry;
import net.minecraft.resources.*;

public interface IForgeRegistry<V> {
    ResourceKey<Registry<V>> getRegistryKey();
    void register(ResourceLocation key, V value);
    V getValue(ResourceLocation key);
    ResourceLocation getKey(V value);
    Set<ResourceLocation> getKeys();

    class Simple<V> implements IForgeRegistry<V> {
        private final ResourceKey<Registry<V>> registryKey;
        private final Map<ResourceLocation, V> values = new LinkedHashMap<>();

        Simple(ResourceKey<Registry<V>> registryKey) { this.registryKey = registryKey; }
        public ResourceKey<Registry<V>> getRegistryKey() { return registryKey; }
        /**
         * A repeated key overwrites the old value here, while Forge's registry rejects duplicates.
         */
        public void register(ResourceLocation key, V value) { values.put(key, value); }
        public V getValue(ResourceLocation key) { return values.get(key); }
        public ResourceLocation getKey(V value) { return values.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null); }
        public Set<ResourceLocation> getKeys() { return values.keySet(); }
    }
}
