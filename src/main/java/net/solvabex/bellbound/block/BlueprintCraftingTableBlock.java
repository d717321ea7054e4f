/*
 * Defines a horizontally facing table block that opens a blueprint crafting menu when used. On
 * placement, the facing is set opposite to the player's look direction. The facing property then
 * selects one of four outline shapes. On the server, a click opens the menu built by the
 * menu-provider override.
 */
package net.solvabex.bellbound.block;

import net.solvabex.bellbound.screen.BlueprintCraftingTableMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlueprintCraftingTableBlock extends HorizontalDirectionalBlock {

	/**
	 * Sizes are in sixteenths of a block. Each shape has four 3×3 legs up to 11, a full top slab
	 * from 11 to 14, and a 2-thick upright panel from 14 to 24 that rises half a block above the
	 * block. The facings differ only in which edge holds the panel, here z 14–16.
	 */
	private static VoxelShape NORTH_HITBOX = Shapes.m_83124_(
			m_49796_(0, 0, 0, 3, 11, 3),//側
			m_49796_(13, 0, 0, 16, 11, 3),//側
			m_49796_(0, 0, 13, 3, 11, 16),//側
			m_49796_(13, 0, 13, 16, 11, 16),//側
			m_49796_(0, 11, 0, 16, 14, 16),//上
			m_49796_(0, 14, 14, 16, 24, 16)//本
	);

	/**
	 * SOUTH puts the panel at z 0–2, EAST at x 0–2 and WEST at x 14–16.
	 */
	private static VoxelShape SOUTH_HITBOX = Shapes.m_83124_(
			m_49796_(0, 0, 0, 3, 11, 3),//側
			m_49796_(13, 0, 0, 16, 11, 3),//側
			m_49796_(0, 0, 13, 3, 11, 16),//側
			m_49796_(13, 0, 13, 16, 11, 16),//側
			m_49796_(0, 11, 0, 16, 14, 16),//上
			m_49796_(0, 14, 0, 16, 24, 2)//本
	);

	private static VoxelShape EAST_HITBOX = Shapes.m_83124_(
			m_49796_(0, 0, 0, 3, 11, 3),//側
			m_49796_(13, 0, 0, 16, 11, 3),//側
			m_49796_(0, 0, 13, 3, 11, 16),//側
			m_49796_(13, 0, 13, 16, 11, 16),//側
			m_49796_(0, 11, 0, 16, 14, 16),//上
			m_49796_(0, 14, 0, 2, 24, 16)//本
	);

	private static VoxelShape WEST_HITBOX = Shapes.m_83124_(
			m_49796_(0, 0, 0, 3, 11, 3),//側
			m_49796_(13, 0, 0, 16, 11, 3),//側
			m_49796_(0, 0, 13, 3, 11, 16),//側
			m_49796_(13, 0, 13, 16, 11, 16),//側
			m_49796_(0, 11, 0, 16, 14, 16),//上
			m_49796_(14, 14, 0, 16, 24, 16)//本
	);

	public BlueprintCraftingTableBlock(BlockBehaviour.Properties properties) {
		super(properties);
		// Makes NORTH the default facing, so a state built without placement context still has a
		// valid value.
		m_49959_(f_49792_.m_61090_().m_61124_(f_54117_, Direction.NORTH));
	}

	@Override
	public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
		// Any facing other than EAST, SOUTH or WEST, including NORTH, gets the NORTH shape.
		final Direction dir = pState.m_61143_(f_54117_);

		if(dir == Direction.EAST){
			return EAST_HITBOX;
		}

		if(dir == Direction.SOUTH){
			return SOUTH_HITBOX;
		}

		if(dir == Direction.WEST){
			return WEST_HITBOX;
		}

		return NORTH_HITBOX;
	}

	@Override
	public boolean m_7923_(BlockState pState) {
		return true;
	}

	@Override
	public int m_7753_(BlockState pState, BlockGetter pLevel, BlockPos pPos) {
		return 0;
	}

	@Override
	public float m_7749_(BlockState pState, BlockGetter pLevel, BlockPos pPos) {
		return 1.0F;
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
		pBuilder.m_61104_(f_54117_);
		super.m_7926_(pBuilder);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// Turns the block back toward the player. A player looking north gets SOUTH, whose panel
		// sits on the block's far, north side.
		return this.m_49966_().m_61124_(f_54117_, context.m_8125_().m_122424_());
	}

	@Override
	public RenderShape m_7514_(BlockState pState) {
		return RenderShape.MODEL;
	}

	@Override
	public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
		// The client reports success without opening anything. The server opens the menu from the
		// provider below, which builds a BlueprintCraftingTableMenu titled by the translation key.
		if (level.m_5776_()) {
			return InteractionResult.SUCCESS;
		} else {
			player.m_5893_(state.m_60750_(level, pos));
			return InteractionResult.CONSUME;
		}
	}

	@Override
	public MenuProvider m_7246_(BlockState state, Level level, BlockPos pos) {
		return new SimpleMenuProvider((id, inv, player) -> new BlueprintCraftingTableMenu(id, inv, player), Component.m_237115_("block.bellbound.blueprint_crafting_table"));
	}

}
