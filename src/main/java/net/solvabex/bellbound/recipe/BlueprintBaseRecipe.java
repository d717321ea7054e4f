/*
 * Common contract for the two blueprint recipe kinds, which match against a
 * BlueprintCraftingContainer and expose the blueprint slot's Ingredient plus a list of
 * BellDataIngredient slots.
 */
package net.solvabex.bellbound.recipe;

import net.solvabex.bellbound.screen.BlueprintCraftingContainer;
import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

public interface BlueprintBaseRecipe extends Recipe<BlueprintCraftingContainer> {
    @Override
    boolean m_5818_(BlueprintCraftingContainer pContainer, Level pLevel);

    @Override
    ItemStack m_5874_(BlueprintCraftingContainer pContainer, RegistryAccess pRegistryAccess);

    @Override
    boolean m_8004_(int pWidth, int pHeight);

    @Override
    ItemStack m_8043_(RegistryAccess pRegistryAccess);

    @Override
    ResourceLocation m_6423_();

    @Override
    RecipeSerializer<?> m_7707_();

    @Override
    RecipeType<?> m_6671_();

    /**
     * Tested against the container's blueprint slot before any grid check.
     */
    Ingredient getBlueprint();
    /**
     * BlueprintRecipe returns the grid of its first pattern here, while BlueprintUnshapedRecipe
     * returns its whole ingredient list.
     */
    NonNullList<BellDataIngredient> getBaseDataIngredients();
}
