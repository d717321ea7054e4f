/*
 * Forms the non-core blocks of a multi-block bell. Each one's block entity stores the core
 * position, and the block passes clicks, redstone rings, pick-block, mining speed and size or
 * material lookups to the core's state and block entity. Breaking a structure block also breaks
 * the core while the shared static flag is set. When no core block entity can be reached, these
 * lookups fall back to super behaviour, an empty stack, -1 or an empty string.
 */
package net.solvabex.bellbound.block;

import net.solvabex.bellbound.bell.BellMaterial;
import net.solvabex.bellbound.bell.BellSize;
import net.solvabex.bellbound.bell.BellStructurePosition;
import net.solvabex.bellbound.block.entity.BellCoreBlockEntity;
import net.solvabex.bellbound.block.entity.BellStructureBlockEntity;
import net.solvabex.bellbound.init.ModBlockEntity;
import net.solvabex.bellbound.init.ModItems;
import net.solvabex.bellbound.init.ModSounds;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class BellStructureBlock extends Block implements EntityBlock, IBellBlock {

	/**
	 * Because this is static, one value governs every structure block at once. When it is false,
	 * removing a structure block leaves the core standing.
	 */
	public static boolean isBreakingCause = true;

	public BellStructureBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}

	@Nullable
	@Override
	public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
		return ModBlockEntity.BELL_STRUCTURE_BLOCK_ENTITY.get().m_155264_(pPos, pState);
	}

	@Override
	public boolean m_7420_(BlockState pState, BlockGetter pLevel, BlockPos pPos) {
		return true;
	}

	@Override
	public RenderShape m_7514_(BlockState pState) {
		return RenderShape.MODEL;
	}

	@Override
	public float m_7749_(BlockState pState, BlockGetter pLevel, BlockPos pPos) {
		return 1.0F;
	}

	@Override
	public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
		BlockEntity entity = level.m_7702_(pos);
		// Breaks the block at the stored core position, with drops, before the normal removal
		// runs.
		if(entity instanceof BellStructureBlockEntity structureBlockEntity && isBreakingCause){
			level.m_46961_(structureBlockEntity.getCorePos(), true);
		}
		super.m_6810_(state, level, pos, newState, isMoving);
	}

	@Override
	public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult result) {
		if(level.m_7702_(pos) instanceof BellStructureBlockEntity entity){
			BlockPos corePos = entity.getCorePos();
			BlockState coreState = level.m_8055_(corePos);
			Direction dir = result.m_82434_();
			Direction blockDir = coreState.m_61143_(BellCoreBlock.DIRECTION);
			BellStructurePosition structurePos = coreState.m_61143_(BellCoreBlock.STRUCTURE_POS);

			// Non-top sections accept only the two faces along the core's facing axis. For
			// example, a core facing NORTH ignores clicks on the east, west, top and bottom faces.
			// The top section accepts any horizontal face.
			if(structurePos != BellStructurePosition.TOP){
				if(dir != blockDir && dir != blockDir.m_122424_()){
					return InteractionResult.PASS;
				}
			} else {
				if(dir == Direction.UP || dir == Direction.DOWN){
					return InteractionResult.PASS;
				}
			}

			// Replays the click on the core's state, with a hit at the core's corner coordinates,
			// and keeps the clicked face and inside flag so the core handles the interaction. The
			// result is SUCCESS on the client and CONSUME on the server.
			level.m_8055_(corePos).m_60664_(level, player, hand, new BlockHitResult(new Vec3(corePos.m_123341_(), corePos.m_123342_(), corePos.m_123343_()), result.m_82434_(), corePos, result.m_82436_()));
			return InteractionResult.m_19078_(level.m_5776_());
		}

		return super.m_6227_(state, level, pos, player, hand, result);
	}

	@Override
	public void m_6861_(BlockState pState, Level pLevel, BlockPos pPos, Block pBlock, BlockPos pFromPos, boolean pIsMoving) {
		super.m_6861_(pState, pLevel, pPos, pBlock, pFromPos, pIsMoving);
		// Rings only on a rising edge. The block entity's powered flag remembers the last state,
		// so a steady signal rings once, and the signal must drop to clear the flag before the
		// next ring. Client-side levels never touch the flag.
		if (pLevel.m_277086_(pPos) > 0) {
			if(!pLevel.f_46443_ && pLevel.m_7702_(pPos) instanceof BellStructureBlockEntity be && !be.getPowered()){
				be.setPowered(true);
				// No face is passed for redstone-triggered rings.
				ringBell(be, pLevel, null);
			}
		} else {
			if(!pLevel.f_46443_ && pLevel.m_7702_(pPos) instanceof BellStructureBlockEntity be && be.getPowered()){
				be.setPowered(false);
			}
		}
	}

	/**
	 * Does nothing if the core position holds no BellCoreBlockEntity. The sound plays at the core,
	 * offset on each axis by half the bell's size in blocks with integer division, so a size of 3
	 * gives an offset of 1. Volume comes from the size, and pitch is 1.0.
	 */
	private void ringBell(BellStructureBlockEntity be, Level level, Direction side) {
		BlockPos corePos = be.getCorePos();
		BlockState state = level.m_8055_(corePos);
		if(level.m_7702_(corePos) instanceof BellCoreBlockEntity bellCoreBlockEntity){
			bellCoreBlockEntity.ringBell(side);
			level.m_5594_(null, corePos.m_7918_(state.m_61143_(BellCoreBlock.SIZE).getSizeInBlocks() / 2, state.m_61143_(BellCoreBlock.SIZE).getSizeInBlocks() / 2, state.m_61143_(BellCoreBlock.SIZE).getSizeInBlocks() / 2), ModSounds.getBellSound(state.m_61143_(BellCoreBlock.SIZE)), SoundSource.BLOCKS, state.m_61143_(BellCoreBlock.SIZE).getVolume(), 1.0F);
		}
	}

	@Override
	public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter level, BlockPos pos, Player player) {
		// Defaults to the empty stack. Otherwise it returns a bell core item whose BellAttrib tag
		// holds the core's Size and Material strings.
		ItemStack stack = ItemStack.f_41583_;
		if(level.m_7702_(pos) instanceof BellStructureBlockEntity bellStructureBlockEntity && level.m_7702_(bellStructureBlockEntity.getCorePos()) instanceof BellCoreBlockEntity be){
			stack = new ItemStack(ModItems.BELL_CORE.get());
			CompoundTag tag = stack.m_41784_();
			CompoundTag bellTag = new CompoundTag();
			bellTag.m_128359_("Size", be.getSize());
			bellTag.m_128359_("Material", be.getMaterial());
			tag.m_128365_("BellAttrib", bellTag);
			stack.m_41751_(tag);
		}
		return stack;
	}

	@Override
	public float m_5880_(BlockState state, Player player, BlockGetter pLevel, BlockPos pPos) {
		// Progress is the material factor times the size multiplier over 16, scaled by the
		// player's dig speed over 4. For example, factors 1 and 2 with dig speed 8 give 2/16 × 2 =
		// 0.25.
		if(pLevel.m_7702_(pPos) instanceof BellStructureBlockEntity bellStructureBlockEntity && pLevel.m_7702_(bellStructureBlockEntity.getCorePos()) instanceof BellCoreBlockEntity be){
			final float materialFactor = BellMaterial.getFromName(be.getMaterial()).getMiningSpeedFactor();
			final float sizeMultiplier = BellSize.getFromName(be.getSize()).getMiningSpeedFactorMultiplier();

			final float base = materialFactor * sizeMultiplier / 16f;
			final float toolSpeed = player.m_36281_(state);
			final float toolMultiplier = toolSpeed / 4f;
			return base * toolMultiplier;
		}
		return -1f;
	}

	@Override
	public String getSizeString(BlockState state, BlockPos pos, Level level) {
		// Both string getters read the core's stored values rather than this block's state, so the
		// state argument goes unused.
		if(level.m_7702_(pos) instanceof BellStructureBlockEntity bellStructureBlockEntity && level.m_7702_(bellStructureBlockEntity.getCorePos()) instanceof BellCoreBlockEntity be){
			return be.getSize();
		}
		return "";
	}

	@Override
	public String getMaterialString(BlockState state, BlockPos pos, Level level) {
		if(level.m_7702_(pos) instanceof BellStructureBlockEntity bellStructureBlockEntity && level.m_7702_(bellStructureBlockEntity.getCorePos()) instanceof BellCoreBlockEntity be){
			return be.getMaterial();
		}
		return "";
	}
}
