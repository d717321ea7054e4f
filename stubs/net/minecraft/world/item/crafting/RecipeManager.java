// Stand-in of Minecraft 1.20.1 (not the game): the recipes read from data/*/recipes/*.json.
package net.minecraft.world.item.crafting;

import java.util.*;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.loading.ClasspathResources;
import net.minecraftforge.registries.ForgeRegistries;

public class RecipeManager {
    private final Map<ResourceLocation, Recipe<?>> recipes = new LinkedHashMap<>();

    /** Plain: (re)reads the recipes; unknown types and bad files are skipped with a line. */
    public void load() {
        recipes.clear();
        ClasspathResources.find("data/[^/]+/recipes/.+\\.json").forEach((path, text) -> {
            String[] parts = path.split("/", 4);
            ResourceLocation id = ResourceLocation.fromNamespaceAndPath(parts[1], parts[3].substring(0, parts[3].length() - 5));
            try {
                JsonObject json = JsonParser.parseString(text).getAsJsonObject();
                // Forge's conditions key is not checked here; the game with Forge skips recipes
                // whose conditions fail.
                String type = json.has("type") ? json.get("type").getAsString() : "";
                RecipeSerializer<?> serializer = ForgeRegistries.RECIPE_SERIALIZERS.getValue(ResourceLocation.bySeparator(type, ':'));
                if (serializer == null) System.out.println("Skipping recipe " + id + ": unknown type '" + type + "'");
                else recipes.put(id, serializer.m_6729_(id, json));
            } catch (RuntimeException e) {
                System.out.println("Skipping recipe " + id + ": " + e);
            }
        });
    }

    /** The first recipe (in load order) of that type that matches. */
    @SuppressWarnings("unchecked")
    public <C extends Container, T extends Recipe<C>> Optional<T> m_44015_(RecipeType<T> type, C container, Level level) {
        for (Recipe<?> r : recipes.values())
            if (r.m_6671_() == type && ((T) r).m_5818_(container, level)) return Optional.of((T) r);
        return Optional.empty();
    }
}
