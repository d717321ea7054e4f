// Stand-in of Minecraft 1.20.1 (not the game): the one-slot container of a crafting result.
package net.minecraft.world.inventory;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.Level;

public class ResultContainer extends SimpleContainer {
    public ResultContainer() {
        super(1);
    }

    /** Limited crafting is off in this host, so any recipe may be used. */
    public boolean m_40135_(Level level, ServerPlayer player, Recipe<?> recipe) {
        return true;
    }

    /** The result is always taken whole. */
    @Override
    public ItemStack removeItem(int slot, int amount) {
        ItemStack taken = m_8020_(slot);
        m_6836_(slot, ItemStack.f_41583_);
        return taken;
    }
}
