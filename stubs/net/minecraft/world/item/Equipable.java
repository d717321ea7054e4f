// Stand-in of Minecraft 1.20.1 (not the game): an item worn in an equipment slot.
package net.minecraft.world.item;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public interface Equipable {
    EquipmentSlot m_40402_();

    SoundEvent m_150681_();

    /** Puts the held stack in the item's slot and the slot's old stack in the hand. */
    default InteractionResultHolder<ItemStack> m_269277_(Item item, Level level, Player player, InteractionHand hand) {
        ItemStack held = player.getItemInHand(hand);
        EquipmentSlot slot = m_40402_();
        ItemStack worn = player.m_6844_(slot);
        player.setItemSlot(slot, held);
        player.setItemInHand(hand, worn);
        return new InteractionResultHolder<>(InteractionResult.m_19078_(level.f_46443_), worn);
    }
}
