// Stand-in of Minecraft 1.20.1 (not the game): a server-side menu of slots.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> f_38839_ = NonNullList.create();
    private final MenuType<?> type;
    public final int containerId;
    private ItemStack carried = ItemStack.f_41583_;

    protected AbstractContainerMenu(MenuType<?> type, int id) {
        this.type = type;
        this.containerId = id;
    }

    public MenuType<?> getType() { return type; }

    protected Slot m_38897_(Slot slot) {
        f_38839_.add(slot);
        return slot;
    }

    public abstract boolean m_6875_(Player player);

    public abstract ItemStack m_7648_(Player player, int index);

    public void m_6199_(Container container) { }

    /** Nothing to send over a network in this host. */
    public void m_38946_() { }

    public ItemStack getCarried() { return carried; }

    public void m_6877_(Player player) {
        if (!carried.m_41619_()) {
            player.giveOrDrop(carried);
            carried = ItemStack.f_41583_;
        }
    }

    protected void m_150411_(Player player, Container container) {
        for (int i = 0; i < container.getContainerSize(); i++) {
            player.giveOrDrop(container.removeItem(i, Integer.MAX_VALUE));
        }
    }

    /** A click on a slot: shift-click quick-moves; a plain click picks the slot's stack up or puts the carried one down. */
    public void clicked(int index, boolean quickMove, Player player) {
        if (quickMove) {
            m_7648_(player, index);
            return;
        }
        Slot slot = f_38839_.get(index);
        if (carried.m_41619_()) {
            if (slot.m_6657_()) {
                carried = slot.m_6201_(slot.m_7993_().m_41613_());
                slot.m_142406_(player, carried);
            }
        } else if (slot.m_5857_(carried) && !slot.m_6657_()) {
            slot.m_269060_(carried);
            carried = ItemStack.f_41583_;
        }
    }

    /** Merges into stacks of the same item first, then fills empty slots that accept it. */
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        if (stack.getMaxStackSize() > 1) {
            for (int k = 0; k < end - start && !stack.m_41619_(); k++) {
                Slot slot = f_38839_.get(reverse ? end - 1 - k : start + k);
                ItemStack in = slot.m_7993_();
                if (!in.m_41619_() && ItemStack.isSameItemSameTags(stack, in)) {
                    int room = Math.min(slot.getMaxStackSize(in), in.getMaxStackSize()) - in.m_41613_();
                    int n = Math.min(room, stack.m_41613_());
                    if (n > 0) {
                        in.m_41764_(in.m_41613_() + n);
                        stack.m_41774_(n);
                        slot.m_6654_();
                        moved = true;
                    }
                }
            }
        }
        // Keeps filling empty slots until the stack is used up; the game's menu fills only the
        // first empty one that accepts it.
        for (int k = 0; k < end - start && !stack.m_41619_(); k++) {
            Slot slot = f_38839_.get(reverse ? end - 1 - k : start + k);
            if (!slot.m_6657_() && slot.m_5857_(stack)) {
                int n = Math.min(slot.getMaxStackSize(stack), stack.m_41613_());
                slot.m_269060_(stack.split(n));
                moved = true;
            }
        }
        return moved;
    }
}
