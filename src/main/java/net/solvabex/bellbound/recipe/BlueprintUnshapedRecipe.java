/*
 * Unshaped blueprint recipe. After the blueprint Ingredient accepts the blueprint slot, each
 * non-empty grid stack must be claimed by a distinct BellDataIngredient from the list, and every
 * ingredient must be claimed, whatever the slot positions. The nested Serializer reads the list
 * from a JSON ingredients array. It sends the list to clients as a count, the ingredients, the
 * blueprint and the output.
 */
package net.solvabex.bellbound.recipe;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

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

public class BlueprintUnshapedRecipe implements BlueprintBaseRecipe {
    private final NonNullList<BellDataIngredient> inputs;
    private final Ingredient blueprint;
    private final ItemStack output;
    private final ResourceLocation id;

    public BlueprintUnshapedRecipe(NonNullList<BellDataIngredient> inputs, Ingredient blueprint,
                           ItemStack output, ResourceLocation id) {
        this.inputs = inputs;
        this.blueprint = blueprint;
        this.output = output;
        this.id = id;
    }

    @Override
    public boolean m_5818_(BlueprintCraftingContainer pContainer, Level pLevel) {
        // As in BlueprintRecipe, matching is refused whenever pLevel.m_5776_() is true.
        if(pLevel.m_5776_()) return false;
        if(!this.blueprint.test(pContainer.getBlueprint())) return false;

        // A working copy, so that claimed ingredients can be removed without altering the recipe's
        // own list.
        List<BellDataIngredient> copy = new ArrayList<>(this.inputs);
        for(int i = 0; i < pContainer.getGridItems().size(); i++){
            // Empty slots are skipped, so they neither claim nor need an ingredient.
            if(!pContainer.getGridItems().get(i).m_41619_()){
                // Having more stacks than ingredients fails here: with two ingredients, a third
                // non-empty stack finds the copy empty.
                if(copy.isEmpty()) return false;

                boolean valid = false;
                // The first remaining ingredient in list order that accepts the stack is removed,
                // and earlier claims are not revisited. With ingredients [X with Size small, X
                // with no attributes] and stacks X small then X large, the small stack claims the
                // first and the large one claims the second, giving a match.
                for(int j = 0; j < copy.size(); j++){
                    if(copy.get(j).test(pContainer.getGridItems().get(i))){
                        copy.remove(j);
                        valid = true;
                        break;
                    }
                }

                if(!valid) return false;
            }
        }

        // Leftover ingredients mean there were too few stacks: three ingredients against two
        // matching stacks leave one over, and matching fails.
        return copy.isEmpty();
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
        return BlueprintUnshapedRecipe.Serializer.INSTANCE;
    }

    @Override
    public RecipeType<?> m_6671_() {
        return BlueprintUnshapedRecipe.Type.INSTANCE;
    }

    @Override
    public Ingredient getBlueprint() {
        return this.blueprint;
    }

    @Override
    public NonNullList<BellDataIngredient> getBaseDataIngredients() {
        // Returns the full ingredient list, unlike BlueprintRecipe, which returns only its first
        // pattern.
        return this.inputs;
    }

    public static class Type implements RecipeType<BlueprintUnshapedRecipe> {
        public static final BlueprintUnshapedRecipe.Type INSTANCE = new BlueprintUnshapedRecipe.Type();
        public static final String ID = "blueprint_unshaped";
    }

    public static class Serializer implements RecipeSerializer<BlueprintUnshapedRecipe> {
        public static final BlueprintUnshapedRecipe.Serializer INSTANCE = new BlueprintUnshapedRecipe.Serializer();
        public static final ResourceLocation ID =
                ResourceLocation.fromNamespaceAndPath("bellbound", "blueprint_unshaped");

        @Override
        public BlueprintUnshapedRecipe m_6729_(ResourceLocation pRecipeId, JsonObject pJson) {
            JsonObject resultObject = GsonHelper.m_13930_(pJson, "result");
            ItemStack output = BellDataIngredient.fromJson(resultObject).toStack();
            JsonArray ingredients = GsonHelper.m_13933_(pJson, "ingredients");
            // The list size comes from the JSON array, and each filler entry is replaced by the
            // parsed object at the same index, so the order in the file is the order in which
            // matching tries ingredients.
            NonNullList<BellDataIngredient> items = NonNullList.m_122780_(ingredients.size(), new BellDataIngredient(Items.f_41852_));

            for (int i = 0; i < items.size(); i++){
                items.set(i, BellDataIngredient.fromJson(ingredients.get(i).getAsJsonObject()));
            }

            Ingredient blueprint = Ingredient.m_43917_(GsonHelper.m_13930_(pJson, "blueprint"));

            return new BlueprintUnshapedRecipe(items, blueprint, output, pRecipeId);
        }

        @Override
        public @Nullable BlueprintUnshapedRecipe m_8005_(ResourceLocation pRecipeId, FriendlyByteBuf pBuffer) {
            // Reads in the order m_6178_ writes: ingredient count, that many ingredients, the
            // blueprint, then the output stack.
            int size = pBuffer.readInt();
            NonNullList<BellDataIngredient> inputs = NonNullList.m_122780_(size, new BellDataIngredient(Items.f_41852_));

            for(int i = 0; i < inputs.size(); i++){
                inputs.set(i, BellDataIngredient.fromNetwork(pBuffer));
            }

            Ingredient blueprint = Ingredient.m_43940_(pBuffer);
            ItemStack output = pBuffer.m_130267_();

            return new BlueprintUnshapedRecipe(inputs, blueprint, output, pRecipeId);
        }

        @Override
        public void m_6178_(FriendlyByteBuf pBuffer, BlueprintUnshapedRecipe pRecipe) {
            pBuffer.writeInt(pRecipe.inputs.size());

            for (BellDataIngredient ingredient : pRecipe.inputs) {
                ingredient.toNetwork(pBuffer);
            }

            pRecipe.getBlueprint().m_43923_(pBuffer);
            // This class's m_8043_ does not use its registry argument, so null is passed.
            pBuffer.m_130055_(pRecipe.m_8043_(null));
        }
    }
}
