// Stand-in of Minecraft 1.20.1 (not the game): a container of item stacks.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public interface Container {
    ItemStack m_8020_(int slot);

    void m_6836_(int slot, ItemStack stack);

    void m_6596_();

    int getContainerSize();

    /** Takes up to amount from the slot. */
    default ItemStack removeItem(int slot, int amount) {
        ItemStack taken = m_8020_(slot).split(amount);
        m_6596_();
        return taken;
    }
}
