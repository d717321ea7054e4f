/*
 * Lets bell blocks report their size and material as raw strings. Default methods turn those
 * strings into BellSize and BellMaterial values through each enum's getFromName lookup.
 */
package net.solvabex.bellbound.block;

import net.solvabex.bellbound.bell.BellMaterial;
import net.solvabex.bellbound.bell.BellSize;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public interface IBellBlock {

	String getSizeString(BlockState state, BlockPos pos, Level level);
	String getMaterialString(BlockState state, BlockPos pos, Level level);
	default BellSize getSize(BlockState state, BlockPos pos, Level level){
		return BellSize.getFromName(getSizeString(state, pos, level));
	}
	default BellMaterial getMaterial(BlockState state, BlockPos pos, Level level){
		return BellMaterial.getFromName(getMaterialString(state, pos, level));
	}
}
