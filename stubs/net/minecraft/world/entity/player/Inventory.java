// Stand-in of Minecraft 1.20.1 (not the game): a player's inventory (0-8 hotbar, 9-35 main), armour and offhand.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public final Player f_35978_;
    public final NonNullList<ItemStack> items = NonNullList.m_122780_(36, ItemStack.f_41583_);
    /** Feet, legs, chest, head. */
    public final NonNullList<ItemStack> armor = NonNullList.m_122780_(4, ItemStack.f_41583_);
    public final NonNullList<ItemStack> offhand = NonNullList.m_122780_(1, ItemStack.f_41583_);
    public int selected;

    public Inventory(Player player) {
        this.f_35978_ = player;
    }

    /** Merges into matching stacks, then fills empty slots; the stack passed shrinks by what went in. */
    public boolean m_36054_(ItemStack stack) {
        if (stack.m_41619_()) return false;
        int before = stack.m_41613_();
        // Merges in slot order only; the game tries the selected slot and then the offhand first.
        for (ItemStack in : items) {
            if (stack.m_41619_()) break;
            if (!in.m_41619_() && ItemStack.isSameItemSameTags(in, stack)) {
                int n = Math.min(in.getMaxStackSize() - in.m_41613_(), stack.m_41613_());
                if (n > 0) {
                    in.m_41764_(in.m_41613_() + n);
                    stack.m_41774_(n);
                }
            }
        }
        for (int i = 0; i < items.size() && !stack.m_41619_(); i++) {
            if (items.get(i).m_41619_()) items.set(i, stack.split(Math.min(stack.getMaxStackSize(), stack.m_41613_())));
        }
        return stack.m_41613_() < before;
    }

    /** Each stack's inventoryTick, as every player tick runs it. */
    public void tick() {
        // Armour and offhand stacks do not tick here, unlike the game.
        for (int i = 0; i < items.size(); i++) {
            ItemStack s = items.get(i);
            if (!s.m_41619_()) s.m_41720_().m_6883_(s, f_35978_.m_9236_(), f_35978_, i, i == selected);
        }
    }

    @Override
    public ItemStack m_8020_(int slot) { return items.get(slot); }

    @Override
    public void m_6836_(int slot, ItemStack stack) { items.set(slot, stack); }

    @Override
    public void m_6596_() { }

    @Override
    public int getContainerSize() { return items.size(); }
}
