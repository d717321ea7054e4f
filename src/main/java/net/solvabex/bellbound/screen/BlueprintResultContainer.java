package net.solvabex.bellbound.screen;

import net.minecraft.world.inventory.ResultContainer;

/**
 * The blueprint crafting table's one-slot output; the vanilla result container already checks
 * whether the player may use the recipe.
 */
public class BlueprintResultContainer extends ResultContainer {
}
