package net.solvabex.bellbound.item;

import java.util.Random;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class SmallBell extends Item {
    public SmallBell(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public @NotNull InteractionResultHolder<ItemStack> m_7203_(@NotNull Level pLevel, @NotNull Player pPlayer, @NotNull InteractionHand pUsedHand) {
        // Pitch is drawn uniformly from [0.5, 1.2), so repeated rings vary; a new Random is
        // created on every use.
        // Volume is fixed at 1; only pitch varies.
        pPlayer.m_5496_(SoundEvents.f_12210_.get(), 1F, new Random().nextFloat(0.5F,1.2F));
        return super.m_7203_(pLevel, pPlayer, pUsedHand);
    }
}
