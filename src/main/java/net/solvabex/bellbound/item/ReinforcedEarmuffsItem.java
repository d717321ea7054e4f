/*
 * A head-slot equipable item that implements the muffling interface, cutting volume to a seventh
 * and reporting protection level 2.
 */
package net.solvabex.bellbound.item;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Equipable;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ReinforcedEarmuffsItem extends Item implements IHelmetSoundMufflingItem, Equipable {
    public ReinforcedEarmuffsItem(Properties properties) {
        super(properties);
    }

    @Override
    public float getVolume(final float originalVolume) {
        // Divides by 7, so a volume of 0.7 becomes 0.1, and a volume of 0 stays 0.
        return originalVolume / 7f;
    }

    @Override
    public byte getProtectionLevel(){
        return 2;
    }

    /**
     * The Equipable slot is HEAD, which is also the slot SoundEngineMixin reads when it looks for
     * a muffling item.
     */
    public EquipmentSlot m_40402_() {
        return EquipmentSlot.HEAD;
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pHand) {
        return this.m_269277_(this, pLevel, pPlayer, pHand);
    }

    public SoundEvent m_150681_() {
        return SoundEvents.f_12591_;
    }
}
