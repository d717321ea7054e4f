// Stand-in of Forge (not Forge): the game's registries.
package net.minecraftforge.registries;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class ForgeRegistries {
    private static final ResourceLocation AIR = ResourceLocation.fromNamespaceAndPath("minecraft", "air");
    public static final IForgeRegistry<Block> BLOCKS = new ForgeRegistry<>(key("block"), AIR);
    public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<>(Registries.f_256913_, AIR);
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = new ForgeRegistry<>(key("mob_effect"));
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new ForgeRegistry<>(key("sound_event"));
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = new ForgeRegistry<>(key("block_entity_type"));
    public static final IForgeRegistry<MenuType<?>> MENU_TYPES = new ForgeRegistry<>(key("menu"));
    public static final IForgeRegistry<RecipeSerializer<?>> RECIPE_SERIALIZERS = new ForgeRegistry<>(key("recipe_serializer"));
    public static final IForgeRegistry<RecipeType<?>> RECIPE_TYPES = new ForgeRegistry<>(key("recipe_type"));
    public static final IForgeRegistry<CreativeModeTab> CREATIVE_MODE_TABS = new ForgeRegistry<>(Registries.f_279569_);

    private static final List<IForgeRegistry<?>> ALL = List.of(BLOCKS, ITEMS, MOB_EFFECTS, SOUND_EVENTS,
            BLOCK_ENTITY_TYPES, MENU_TYPES, RECIPE_SERIALIZERS, RECIPE_TYPES, CREATIVE_MODE_TABS);

    private static <T> ResourceKey<Registry<T>> key(String path) {
        return ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("minecraft", path));
    }

    /** Blocks, items, then the rest: the order RegisterEvents fire in. */
    public static List<IForgeRegistry<?>> all() {
        return ALL;
    }

    @SuppressWarnings("unchecked")
    public static <T> IForgeRegistry<T> byKey(ResourceKey<? extends Registry<T>> key) {
        for (IForgeRegistry<?> registry : ALL)
            if (registry.getRegistryKey().equals(key)) return (IForgeRegistry<T>) registry;
        throw new IllegalArgumentException("No registry " + key.location());
    }

    private static class ForgeRegistry<V> implements IForgeRegistry<V> {
        private final ResourceKey<Registry<V>> registryKey;
        private final Map<ResourceLocation, V> values = new LinkedHashMap<>();
        private final Map<V, ResourceLocation> keys = new IdentityHashMap<>();
        private final ResourceLocation defaultKey;

        ForgeRegistry(ResourceKey<Registry<V>> registryKey) {
            this(registryKey, null);
        }

        ForgeRegistry(ResourceKey<Registry<V>> registryKey, ResourceLocation defaultKey) {
            this.registryKey = registryKey;
            this.defaultKey = defaultKey;
        }

        @Override
        public V getValue(ResourceLocation key) {
            V value = values.get(key);
            return value != null || defaultKey == null ? value : values.get(defaultKey);
        }

        @Override
        public ResourceLocation getKey(V value) {
            return keys.get(value);
        }

        @Override
        public Holder.Reference<V> getDelegateOrThrow(V value) {
            // This stub returns a new Holder.Reference on each call, where Forge returns the one
            // reference it keeps for each registered value, so holders compare unequal by identity
            // here.
            if (getKey(value) == null) throw new IllegalArgumentException("Not registered in " + registryKey.location() + ": " + value);
            return new Holder.Reference<>(value);
        }

        @Override
        public void register(ResourceLocation key, V value) {
            // Forge also throws when one value is registered under a second name; this stub only
            // checks the name and maps the value to its latest name.
            if (values.containsKey(key)) throw new IllegalArgumentException("Duplicate registration " + key + " in " + registryKey.location());
            values.put(key, value);
            keys.put(value, key);
        }

        @Override
        public ResourceKey<Registry<V>> getRegistryKey() {
            return registryKey;
        }
    }
}
