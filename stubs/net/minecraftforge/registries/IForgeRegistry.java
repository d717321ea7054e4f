// Stand-in of Forge (not Forge): a registry of game objects by id.
package net.minecraftforge.registries;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
    /** getValue: the default value when absent (air for items and blocks), else null; getKey: null when absent; getDelegateOrThrow and a duplicate register throw. */
    V getValue(ResourceLocation key);

    ResourceLocation getKey(V value);

    Holder.Reference<V> getDelegateOrThrow(V value);

    void register(ResourceLocation key, V value);

    ResourceKey<Registry<V>> getRegistryKey();
}
