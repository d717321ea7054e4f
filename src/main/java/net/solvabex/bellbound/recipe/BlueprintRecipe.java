/*
 * Shaped blueprint recipe holding one or more alternative patterns, each a fixed-size grid of
 * BellDataIngredient cells compared position by position with the container grid. Matching first
 * requires the blueprint Ingredient to accept the blueprint slot, then succeeds if any single
 * pattern accepts every cell. The nested Serializer builds patterns from JSON rows and a key map.
 * It carries the same data to clients as a pattern count, each pattern's cells, the blueprint and
 * the output.
 */
package net.solvabex.bellbound.recipe;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

import net.solvabex.bellbound.screen.BlueprintCraftingContainer;
import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class BlueprintRecipe implements BlueprintBaseRecipe {
    /**
     * The outer list holds alternative patterns; each inner list must have
     * BlueprintCraftingContainer.GRID_SIZE cells, since matching and the network reader index
     * exactly that many.
     */
    private final NonNullList<NonNullList<BellDataIngredient>> inputs;
    private final Ingredient blueprint;
    private final ItemStack output;
    private final ResourceLocation id;

    public BlueprintRecipe(NonNullList<NonNullList<BellDataIngredient>> inputs, Ingredient blueprint,
                           ItemStack output, ResourceLocation id) {
        this.inputs = inputs;
        this.blueprint = blueprint;
        this.output = output;
        this.id = id;
    }

    @Override
    public boolean m_5818_(BlueprintCraftingContainer pContainer, Level pLevel) {
        // Matching is refused whenever pLevel.m_5776_() is true, whatever the grid holds.
        if(pLevel.m_5776_()) return false;
        if(!this.blueprint.test(pContainer.getBlueprint())) return false;

        for(int i = 0; i < this.inputs.size(); i++) {
            boolean valid = true;

            // Cell j is compared only with grid slot j, so a pattern never shifts or mirrors; a
            // failing cell marks the pattern invalid, but the loop still checks the remaining
            // cells.
            for (int j = 0; j < BlueprintCraftingContainer.GRID_SIZE; j++) {
                if (!this.inputs.get(i).get(j).test(pContainer.getGridItems().get(j))) {
                    valid = false;
                }
            }
            if (valid) {
                return true;
            }
        }

        return false;
    }

    @Override
    public ItemStack m_5874_(BlueprintCraftingContainer pContainer, RegistryAccess pRegistryAccess) {
        return this.output.m_41777_();
    }

    @Override
    public boolean m_8004_(int pWidth, int pHeight) {
        return true;
    }

    @Override
    public ItemStack m_8043_(RegistryAccess pRegistryAccess) {
        return output.m_41777_();
    }

    @Override
    public ResourceLocation m_6423_() {
        return this.id;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return BlueprintRecipe.Serializer.INSTANCE;
    }

    @Override
    public RecipeType<?> m_6671_() {
        return BlueprintRecipe.Type.INSTANCE;
    }

    @Override
    public Ingredient getBlueprint() {
        return this.blueprint;
    }

    public NonNullList<NonNullList<BellDataIngredient>> getInputs() {
        return this.inputs;
    }

    @Override
    public NonNullList<BellDataIngredient> getBaseDataIngredients(){
        // Requires at least one pattern, because get(0) throws on an empty outer list.
        return this.getInputs().get(0);
    }

    public static class Type implements RecipeType<BlueprintRecipe> {
        public static final BlueprintRecipe.Type INSTANCE = new BlueprintRecipe.Type();
        public static final String ID = "blueprint";
    }

    public static class Serializer implements RecipeSerializer<BlueprintRecipe> {
        public static final BlueprintRecipe.Serializer INSTANCE = new BlueprintRecipe.Serializer();
        public static final ResourceLocation ID =
                ResourceLocation.fromNamespaceAndPath("bellbound", "blueprint");

        @Override
        public BlueprintRecipe m_6729_(ResourceLocation pRecipeId, JsonObject pJson) {
            JsonObject resultObject = GsonHelper.m_13930_(pJson, "result");
            ItemStack output = BellDataIngredient.fromJson(resultObject).toStack();

            JsonArray patterns = GsonHelper.m_13933_(pJson, "patterns");
            JsonObject keysObject = GsonHelper.m_13930_(pJson, "keys");
            // Every outer slot starts as the same shared filler list, and the loop below replaces
            // each one with its own list.
            NonNullList<NonNullList<BellDataIngredient>> inputs = NonNullList.m_122780_(
                    patterns.size(), NonNullList.m_122780_(BlueprintCraftingContainer.GRID_SIZE, new BellDataIngredient(Items.f_41852_)));
            Ingredient blueprint = Ingredient.m_43917_(GsonHelper.m_13930_(pJson, "blueprint"));

            LinkedHashMap<Character, BellDataIngredient> keys = new LinkedHashMap<>(keysObject.size());
            for(Map.Entry<String, JsonElement> key: keysObject.asMap().entrySet()){
                // Only the first character of each key string is used, so keys "a" and "abc" both
                // bind to 'a', and a later key with the same first character replaces the earlier
                // one.
                keys.put(key.getKey().toCharArray()[0], BellDataIngredient.fromJson(key.getValue()));
            }

            for(int i = 0; i < patterns.size(); i++){
                NonNullList<BellDataIngredient> currentInputs =
                        NonNullList.m_122780_(BlueprintCraftingContainer.GRID_SIZE, new BellDataIngredient(Items.f_41852_));
                JsonArray currentPattern = patterns.get(i).getAsJsonArray();
                StringBuilder craft = new StringBuilder();

                // The rows of a pattern are joined into one string, so rows "ab" and "c " become
                // "abc ", and cells 0 to 3 are read as a, b, c and blank.
                for(int j = 0; j < currentPattern.size(); j++){
                    craft.append(GsonHelper.m_13805_(currentPattern.get(j), "pattern"));
                }
                // The joined string needs at least GRID_SIZE characters; a space gives an
                // empty-item ingredient that matches an empty slot, and any other character is
                // looked up in the key map.
                for(int j = 0; j < BlueprintCraftingContainer.GRID_SIZE; j++){
                    char chr = craft.toString().toCharArray()[j];
                    if (chr == ' ') {
                        currentInputs.set(j, new BellDataIngredient(Items.f_41852_));
                    } else {
                        currentInputs.set(j, keys.get(chr));
                    }
                }

                inputs.set(i, currentInputs);
            }

            return new BlueprintRecipe(inputs, blueprint, output, pRecipeId);
        }

        @Override
        public @Nullable BlueprintRecipe m_8005_(ResourceLocation pRecipeId, FriendlyByteBuf pBuffer) {
            // Reads in the order m_6178_ writes: pattern count, GRID_SIZE ingredients per pattern,
            // blueprint, then the output stack.
            int patternCount = pBuffer.readInt();
            NonNullList<NonNullList<BellDataIngredient>> inputs = NonNullList.m_122780_(
                    patternCount, NonNullList.m_122780_(BlueprintCraftingContainer.GRID_SIZE, BellDataIngredient.EMPTY));

            for(int i = 0; i < patternCount; i++){
                NonNullList<BellDataIngredient> currentInputs = NonNullList.m_122780_(BlueprintCraftingContainer.GRID_SIZE, BellDataIngredient.EMPTY);

                for(int j = 0; j < BlueprintCraftingContainer.GRID_SIZE; j++){
                    currentInputs.set(j, BellDataIngredient.fromNetwork(pBuffer));
                }

                inputs.set(i, currentInputs);
            }

            Ingredient blueprint = Ingredient.m_43940_(pBuffer);
            ItemStack output = pBuffer.m_130267_();

            return new BlueprintRecipe(inputs, blueprint, output, pRecipeId);
        }

        @Override
        public void m_6178_(FriendlyByteBuf pBuffer, BlueprintRecipe pRecipe) {
            // Each pattern is written cell by cell without its own length, so the reader relies on
            // every pattern having exactly GRID_SIZE cells.
            pBuffer.writeInt(pRecipe.getInputs().size());

            for (NonNullList<BellDataIngredient> ingredients : pRecipe.getInputs()) {
                for (BellDataIngredient currentIngredient : ingredients) {
                    currentIngredient.toNetwork(pBuffer);
                }
            }

            pRecipe.getBlueprint().m_43923_(pBuffer);
            // This class's m_8043_ does not use its registry argument, so null is passed.
            pBuffer.m_130055_(pRecipe.m_8043_(null));
        }
    }
}
