// Stand-in of Minecraft 1.20.1 (not the game): a player.
package net.minecraft.world.entity.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class Player extends LivingEntity {
    private final String name;
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    /** The player's own menu while no other is open. */
    private final AbstractContainerMenu inventoryMenu = new AbstractContainerMenu(null, 0) {
        @Override
        public boolean m_6875_(Player player) { return true; }

        @Override
        public ItemStack m_7648_(Player player, int index) { return ItemStack.f_41583_; }
    };
    public AbstractContainerMenu f_36096_ = inventoryMenu;
    private int menuIds;
    /**
     * Every player starts at level 4; the game reads a server player's level from the operator
     * list.
     */
    public int permissionLevel = 4;

    public Player(Level level, String name) {
        super(level);
        this.name = name;
    }

    public String name() { return name; }

    @Override
    public Component m_5446_() { return Component.m_237113_(name); }

    @Override
    protected SoundSource soundSource() { return SoundSource.PLAYERS; }

    public Inventory m_150109_() { return inventory; }

    public Abilities m_150110_() { return abilities; }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.items.get(inventory.selected);
            case OFFHAND -> inventory.offhand.get(0);
            default -> inventory.armor.get(slot.ordinal() - 2);
        };
    }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.items.set(inventory.selected, stack);
            case OFFHAND -> inventory.offhand.set(0, stack);
            default -> inventory.armor.set(slot.ordinal() - 2, stack);
        }
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    /**
     * Spawns at the feet with no motion and ignores randomly; the game throws it from eye height
     * with a pickup delay.
     */
    public ItemEntity m_36176_(ItemStack stack, boolean randomly) {
        if (stack.m_41619_()) return null;
        ItemEntity item = new ItemEntity(m_9236_(), m_20185_(), m_20186_(), m_20189_(), stack);
        m_9236_().addEntity(item);
        return item;
    }

    /** Puts the stack in the inventory and drops what does not fit. */
    public void giveOrDrop(ItemStack stack) {
        if (!stack.m_41619_()) {
            m_150109_().m_36054_(stack);
            m_36176_(stack, false);
        }
    }

    /** No item of this host is a tool, so every block digs at hand speed. */
    public float m_36281_(BlockState state) { return 1.0f; }

    public boolean m_36337_() { return abilities.f_35937_ && permissionLevel >= 2; }

    /** The server opens the menu; the client makes its own copy from the menu type and shows its screen. */
    public void m_5893_(MenuProvider provider) {
        if (provider == null) return;
        f_36096_.m_6877_(this);
        // Ids climb without end; the game's server player cycles them through 1 to 100.
        AbstractContainerMenu menu = provider.createMenu(++menuIds, inventory, this);
        f_36096_ = menu;
        if (menu.getType() != null) {
            AbstractContainerMenu clientMenu = menu.getType().create(menu.containerId, inventory, new FriendlyByteBuf());
            Minecraft.m_91087_().m_91152_(MenuScreens.create(menu.getType(), clientMenu, inventory, provider.m_5446_()));
        }
    }

    public void closeContainer() {
        f_36096_.m_6877_(this);
        f_36096_ = inventoryMenu;
        Minecraft.m_91087_().m_91152_(null);
    }
}
