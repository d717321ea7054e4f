// Stand-in of Minecraft 1.20.1 (not the game): matches stacks by item or item tag.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class Ingredient implements Predicate<ItemStack> {
    private final List<Item> items;
    private final List<TagKey<Item>> tags;

    private Ingredient(List<Item> items, List<TagKey<Item>> tags) {
        this.items = items;
        this.tags = tags;
    }

    /** {"item": id}, {"tag": id}, or an array of those. */
    public static Ingredient m_43917_(JsonElement json) {
        List<Item> items = new ArrayList<>();
        List<TagKey<Item>> tags = new ArrayList<>();
        Iterable<JsonElement> entries = json.isJsonArray() ? json.getAsJsonArray() : List.of(json);
        for (JsonElement e : entries) {
            JsonObject o = e.getAsJsonObject();
            // An entry with both item and tag is read as an item here; the game rejects it.
            if (o.has("item")) {
                String id = GsonHelper.m_13805_(o.get("item"), "item");
                Item item = ForgeRegistries.ITEMS.getValue(ResourceLocation.bySeparator(id, ':'));
                if (item == null) throw new JsonSyntaxException("Unknown item '" + id + "'");
                items.add(item);
            } else if (o.has("tag")) {
                tags.add(tag(ResourceLocation.bySeparator(GsonHelper.m_13805_(o.get("tag"), "tag"), ':')));
            } else {
                throw new JsonSyntaxException("Expected either an item or a tag, was " + e);
            }
        }
        return new Ingredient(items, tags);
    }

    /** Written as the item ids, then the tag names. */
    public void m_43923_(FriendlyByteBuf buf) {
        // The game writes the matching item stacks instead, with tags already expanded.
        buf.writeInt(items.size());
        items.forEach(i -> buf.m_130085_(ForgeRegistries.ITEMS.getKey(i)));
        buf.writeInt(tags.size());
        tags.forEach(t -> buf.m_130085_(t.location()));
    }

    public static Ingredient m_43940_(FriendlyByteBuf buf) {
        List<Item> items = new ArrayList<>();
        List<TagKey<Item>> tags = new ArrayList<>();
        for (int n = buf.readInt(); n > 0; n--) items.add(ForgeRegistries.ITEMS.getValue(buf.m_130281_()));
        for (int n = buf.readInt(); n > 0; n--) tags.add(tag(buf.m_130281_()));
        return new Ingredient(items, tags);
    }

    /** An ingredient with no entries matches only the empty stack. */
    @Override
    public boolean test(ItemStack stack) {
        if (stack == null) return false;
        if (items.isEmpty() && tags.isEmpty()) return stack.m_41619_();
        return items.stream().anyMatch(stack::m_150930_) || tags.stream().anyMatch(stack::m_204117_);
    }

    private static TagKey<Item> tag(ResourceLocation id) { return TagKey.m_203882_(Registries.f_256913_, id); }
}
