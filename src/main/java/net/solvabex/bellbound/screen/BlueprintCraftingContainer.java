/*
 * Holds ten item stacks: slot 0 for a blueprint and slots 1 to 9 for a 3x3 grid, with helpers that
 * read the blueprint and gather the grid in order.
 */
package net.solvabex.bellbound.screen;

import net.minecraft.core.NonNullList;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public class BlueprintCraftingContainer extends SimpleContainer {
  public static final int BLUEPRINT_SLOT = 0;
  public static final int GRID_START     = 1;
  public static final int GRID_SIZE      = 9;

  public BlueprintCraftingContainer() {
    // Ten slots are one blueprint slot plus GRID_SIZE grid slots.
    super(10);
  }

  public ItemStack getBlueprint() {
    return this.m_8020_(BLUEPRINT_SLOT);
  }

  public NonNullList<ItemStack> getGridItems() {
    // Grid position i reads container slot GRID_START + i, e.g. the centre, i = 4, reads slot 5.
    NonNullList<ItemStack> list = NonNullList.m_122780_(GRID_SIZE, ItemStack.f_41583_);
    for (int i = 0; i < GRID_SIZE; i++) {
      list.set(i, this.m_8020_(GRID_START + i));
    }
    return list;
  }
}
