// Stand-in of Minecraft 1.20.1 (not the game): a named tag of a registry (only item tags are loaded).
package net.minecraft.tags;

import java.util.*;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.loading.ClasspathResources;

public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
    /** Item tag name → its entries as written ("ns:id", or "#ns:tag" for another tag). */
    private static final Map<ResourceLocation, List<String>> ITEM_TAGS = new HashMap<>();

    public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return new TagKey<>(registry, location);
    }

    /** Plain: reads data/<ns>/tags/items/<path>.json: {"values": ["ns:id", "#ns:tag", ...]}. */
    public static void loadAll() {
        ClasspathResources.find("data/[^/]+/tags/items/.+\\.json").forEach((path, json) -> {
            String[] parts = path.split("/", 5);
            List<String> values = new ArrayList<>();
            for (JsonElement e : JsonParser.parseString(json).getAsJsonObject().getAsJsonArray("values"))
                values.add(e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString());
            // A second file for the same tag replaces the first; the game appends entries from
            // every pack unless "replace" is set.
            ITEM_TAGS.put(ResourceLocation.fromNamespaceAndPath(parts[1], parts[4].substring(0, parts[4].length() - 5)), values);
        });
    }

    /** Plain: is the item with this id in the tag (following "#" references)? */
    public boolean contains(ResourceLocation id) { return contains(location, id, new HashSet<>()); }

    private static boolean contains(ResourceLocation tag, ResourceLocation id, Set<ResourceLocation> seen) {
        if (!seen.add(tag)) return false;
        for (String v : ITEM_TAGS.getOrDefault(tag, List.of()))
            if (v.startsWith("#") ? contains(ResourceLocation.bySeparator(v.substring(1), ':'), id, seen) : ResourceLocation.bySeparator(v, ':').equals(id))
                return true;
        return false;
    }
}
