// Stand-in of Minecraft 1.20.1 (not the game): a kind of recipe.
package net.minecraft.world.item.crafting;

public interface RecipeType<T extends Recipe<?>> {
}
