/*
 * Describes one recipe slot as an item plus optional Size and Material strings, matched
 * case-insensitively against the BellAttrib compound in a stack's tag. Instances are built from
 * JSON with fromJson, sent to clients with toNetwork and rebuilt with fromNetwork in the same
 * field order. toStack turns one into a stack carrying those attributes, and the recipe
 * serializers use it to build outputs.
 */
package net.solvabex.bellbound.recipe;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

public class BellDataIngredient {
    /**
     * Shared ingredient on Items.f_41852_, which test accepts for empty stacks.
     */
    public static final BellDataIngredient EMPTY = new BellDataIngredient(Items.f_41852_);

    private final Item item;
    /**
     * Attribute map keyed by exact attribute name; test only reads the keys Size and Material, so
     * other keys travel over the network but never affect matching.
     */
    private final HashMap<String, String> data;

    public BellDataIngredient(Item item){
        this.data = new HashMap<>();
        this.item = item;
    }

    public void putString(String attribute, String value){
        this.data.put(attribute, value);
    }
    public String getAsString(String attribute){
        return this.data.get(attribute);
    }

    public boolean test(ItemStack item){
        // An empty stack matches only when this ingredient's item is Items.f_41852_; every other
        // case falls through to the m_150930_ check below.
        if(item.m_41619_() && this.item.equals(Items.f_41852_)) return true;
        if(!item.m_150930_(this.item)) return false;
        // Read without creating, so testing leaves the stack as it was; no tag means no BellAttrib.
        CompoundTag stackTag = item.m_41783_();

        // With neither key set, any stack that passes the item check matches, whether or not it
        // has a tag.
        if(this.data.containsKey("Size") || this.data.containsKey("Material")){
            if(stackTag == null || !stackTag.m_128441_("BellAttrib")) return false;
            CompoundTag bellAttrib = stackTag.m_128469_("BellAttrib");
            if(this.data.containsKey("Size")){
                if(!bellAttrib.m_128441_("Size")) return false;
                // The comparison ignores case, so a required Size of "small" accepts a stored
                // "Small".
                if (!this.getAsString("Size").equalsIgnoreCase(bellAttrib.m_128461_("Size"))) return false;
            }
            if(this.data.containsKey("Material")){
                if(!bellAttrib.m_128441_("Material")) return false;
                if (!this.getAsString("Material").equalsIgnoreCase(bellAttrib.m_128461_("Material"))) return false;
            }
        }

        return true;
    }

    public static BellDataIngredient fromJson(JsonElement element){
        return fromJson(element.getAsJsonObject());
    }

    public static BellDataIngredient fromJson(JsonObject json){
        String id = json.get("item").getAsString();
        ResourceLocation idLocation = ResourceLocation.bySeparator(id, ':');
        Item idItem = ForgeRegistries.ITEMS.getValue(idLocation);
        // Fails loading for an unknown item id, which the registry answers with air, rather than
        // producing an air ingredient.
        if (idItem == null || idItem == Items.f_41852_) throw new NullPointerException("No items \"" + id + "\" exists!");
        BellDataIngredient ret = new BellDataIngredient(idItem);

        if(json.has("size")) ret.putString("Size", json.get("size").getAsString());
        if(json.has("material")) ret.putString("Material", json.get("material").getAsString());

        return ret;
    }

    /**
     * The returned stack always gets a BellAttrib entry, which is empty when neither attribute is
     * set.
     */
    public ItemStack toStack() {
        ItemStack ret = new ItemStack(this.item);
        CompoundTag retTag = ret.m_41784_();
        CompoundTag bellAttrib = new CompoundTag();

        if(this.data.containsKey("Size")) bellAttrib.m_128359_("Size", this.getAsString("Size"));
        if(this.data.containsKey("Material")) bellAttrib.m_128359_("Material", this.getAsString("Material"));

        retTag.m_128365_("BellAttrib", bellAttrib);

        ret.m_41751_(retTag);

        return ret;
    }

    /**
     * Wire layout is the item registry id, the entry count as an int, then each key followed by
     * its value; fromNetwork must read in exactly this order.
     */
    public void toNetwork(FriendlyByteBuf buffer){
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(this.item);
        if (id == null) throw new NullPointerException("No items \"" + id + "\" exists!");

        buffer.m_130085_(id);
        buffer.writeInt(data.size());

        for(Map.Entry<String, String> entry: this.data.entrySet()){
            buffer.m_130070_(entry.getKey());
            buffer.m_130070_(entry.getValue());
        }
    }

    public static BellDataIngredient fromNetwork(FriendlyByteBuf buffer){
        ResourceLocation id = buffer.m_130281_();
        Item retItem = ForgeRegistries.ITEMS.getValue(id);
        if (retItem == null) throw new NullPointerException("No items \"" + id + "\" exists!");
        BellDataIngredient ret = new BellDataIngredient(retItem);

        int dataSize = buffer.readInt();
        for(int i = 0; i < dataSize; i++){
            // Java evaluates arguments left to right, so the first string read becomes the key and
            // the second becomes the value, which matches the write order.
            ret.putString(buffer.m_130277_(), buffer.m_130277_());
        }

        return ret;
    }
}
