/*
 * Gives a player one timed potion effect from a bell. The bell's size picks the amplifier, and its
 * material picks the effect and duration. Nothing is applied on the client side.
 */
package net.solvabex.bellbound.block;

import net.solvabex.bellbound.bell.BellMaterial;
import net.solvabex.bellbound.bell.BellSize;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class BellEffectHandler {

	public static void applyEffect(Level level, BlockPos pos, Player player, BellMaterial material, BellSize size){
		// The amplifier counts from zero as effect level I, so SMALL gives level II and ULTRA
		// gives level VI.
		int amplifier = switch (size){
			case SMALL -> 1;
			case MEDIUM -> 2;
			case LARGE -> 3;
			case ULTRA -> 5;
		};

		if(!(level instanceof ServerLevel)){
			return;
		}

		// Durations are in ticks at 20 per second, so IRON's 300 lasts 15 seconds. A material with
		// no case here applies no effect.
		switch (material){
			case IRON -> player.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 300, amplifier));
			case COPPER -> player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 400, amplifier));
			case AMETHYST -> player.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 200, amplifier));
			case NETHERITE -> player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 400, amplifier));
			case GOLD -> player.m_7292_(new MobEffectInstance(MobEffects.f_19621_, 600, amplifier));
		}
	}
}
