/*
 * Head-slot wearable that implements IHelmetSoundMufflingItem by dividing volume by three and
 * reporting protection level 1; for example, a volume of 0.9 becomes 0.3. m_7203_ delegates to
 * Equipable's m_269277_ with this item, and m_150681_ returns a fixed vanilla sound event.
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

public class EarmuffsItem extends Item implements IHelmetSoundMufflingItem, Equipable {
    public EarmuffsItem(Properties pProperties) {
        super(pProperties);
    }

    /**
     * Linear scaling: a volume of 0 stays 0, and the result is always one third of the input.
     */
    @Override
    public float getVolume(float volume) {
        return volume / 3.0F;
    }

    @Override
    public byte getProtectionLevel() {
        return 1;
    }

    @Override
    public EquipmentSlot m_40402_() {
        return EquipmentSlot.HEAD;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pHand) {
        return m_269277_(this, pLevel, pPlayer, pHand);
    }


    @Override
    public SoundEvent m_150681_() {
        return SoundEvents.f_12591_;
    }
}
