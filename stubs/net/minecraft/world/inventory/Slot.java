// Stand-in of Minecraft 1.20.1 (not the game): a menu slot over one container index.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    public final Container f_40218_;
    private final int slot;
    public final int x, y;

    public Slot(Container container, int slot, int x, int y) {
        this.f_40218_ = container;
        this.slot = slot;
        this.x = x;
        this.y = y;
    }

    public boolean m_5857_(ItemStack stack) { return true; }

    public void m_6654_() { f_40218_.m_6596_(); }

    public boolean m_6657_() { return !m_7993_().m_41619_(); }

    public ItemStack m_7993_() { return f_40218_.m_8020_(slot); }

    public ItemStack m_6201_(int amount) { return f_40218_.removeItem(slot, amount); }

    public void m_269060_(ItemStack stack) {
        f_40218_.m_6836_(slot, stack);
        m_6654_();
    }

    public void m_142406_(Player player, ItemStack stack) { m_6654_(); }

    protected void m_7169_(ItemStack stack, int amount) { }

    protected void m_5845_(ItemStack stack) { }

    /**
     * Bounded by the stack's item only; the game also caps it at the slot's own limit, which is
     * the container's, 64 by default.
     */
    public int getMaxStackSize(ItemStack stack) { return stack.getMaxStackSize(); }
}
