/*
 * A result slot that refuses placed items and counts how many items have been taken. When m_5845_
 * runs, it passes that count to the stack's m_41678_ with the player's level and the player, then
 * resets the count to zero.
 */
package net.solvabex.bellbound.screen;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class BlueprintResultSlot extends Slot {
  private final Player player;
  private final BlueprintCraftingTableMenu menu;
  private int removeCount;

  public BlueprintResultSlot(Player player, BlueprintCraftingTableMenu menu, Container container, int index, int x, int y) {
    super(container, index, x, y);
    this.player = player; this.menu = menu;
  }

  @Override public boolean m_5857_(ItemStack stack) { return false; }
  @Override public ItemStack m_6201_(int amount) {
    // Only what the slot holds is counted, e.g. asking for 64 from a stack of 3 adds 3, and the
    // count is taken before super removes the items.
    if (this.m_6657_()) this.removeCount += Math.min(amount, this.m_7993_().m_41613_());
    return super.m_6201_(amount);
  }
  /**
   * Amounts reported through m_7169_ are added to the same count.
   */
  @Override protected void m_7169_(ItemStack stack, int amount) { this.removeCount += amount; }
  @Override protected void m_5845_(ItemStack stack) {
    stack.m_41678_(this.player.m_9236_(), this.player, this.removeCount); this.removeCount = 0;
  }
}
