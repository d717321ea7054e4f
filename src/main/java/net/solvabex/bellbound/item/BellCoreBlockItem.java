/*
 * Places a bell core block from a stack whose BellAttrib compound names a Size and a Material, and
 * treats the chosen position as the origin of a size×size×size cube. m_6225_ validates those
 * names, shifts the origin so the cube lies on the clicked side, checks the whole cube with
 * canPlace, then calls place. place gets an oriented state from getPlacementState, which checks
 * the cube again, sets it, applies the stack's BlockStateTag and BlockEntityTag data, plays a
 * sound and may consume one item. m_7968_, m_142312_ and m_6883_ fill in small/iron when the
 * compound is missing, and m_5671_ names the stack from the same two values.
 */
package net.solvabex.bellbound.item;

import java.util.List;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.solvabex.bellbound.bell.BellMaterial;
import net.solvabex.bellbound.bell.BellSize;
import net.solvabex.bellbound.bell.BellStructurePosition;
import net.solvabex.bellbound.block.BellCoreBlock;
import net.solvabex.bellbound.client.renderer.item.InventoryBellRenderer;
import net.solvabex.bellbound.init.ModBlocks;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ShulkerBoxBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;

public class BellCoreBlockItem extends Item {
    /**
     * Resolved when this class initializes, so ModBlocks.BELL_CORE must already be registered by
     * then, or get() fails. getBlock looks the block up again through the Forge registry on each
     * call.
     */
    private static final Block block = ModBlocks.BELL_CORE.get();

    public BellCoreBlockItem(Properties pProperties) {
        super(pProperties);
    }

    /**
     * Every stack of this item uses the one shared InventoryBellRenderer.DEFAULT as its custom
     * renderer.
     */
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                return InventoryBellRenderer.DEFAULT;
            }
        });
    }

    /**
     * Starts from the superclass stack and adds BellAttrib with Size small and Material iron. A
     * fresh stack therefore already carries the two values that m_6225_ and m_5671_ read.
     */
    @Override
    public @NotNull ItemStack m_7968_() {
        ItemStack stack = super.m_7968_();

        CompoundTag tag = stack.m_41784_();
        CompoundTag bellTag = new CompoundTag();

        bellTag.m_128359_("Size", "small");
        bellTag.m_128359_("Material", "iron");

        tag.m_128365_("BellAttrib", bellTag);

        stack.m_41751_(tag);

        return stack;
    }

    /**
     * Adds the small/iron BellAttrib to the raw compound only when that key is absent. An existing
     * BellAttrib that lacks Size or Material is left as it is.
     */
    @Override
    public void m_142312_(CompoundTag nbt) {
        if (!nbt.m_128441_("BellAttrib")) {
            CompoundTag bellTag = new CompoundTag();

            bellTag.m_128359_("Size", "small");
            bellTag.m_128359_("Material", "iron");

            nbt.m_128365_("BellAttrib", bellTag);
        }
    }

    /**
     * Fails without touching the world when BellAttrib is missing, when it lacks Size or Material,
     * when either name does not resolve through getFromName, or when the cube does not fit.
     */
    @Override
    public InteractionResult m_6225_(UseOnContext pContext) {
        CompoundTag itemTag = pContext.m_43722_().m_41784_();

        if (!itemTag.m_128441_("BellAttrib")) {
            return InteractionResult.FAIL;
        }

        CompoundTag bellTag = itemTag.m_128469_("BellAttrib");

        if (bellTag.m_128441_("Size") && bellTag.m_128441_("Material")) {
            BellSize size = BellSize.getFromName(bellTag.m_128461_("Size"));
            BellMaterial material = BellMaterial.getFromName(bellTag.m_128461_("Material"));

            if (size == null || material == null) {
                return InteractionResult.FAIL;
            }

            Direction hitDir = pContext.m_43719_();

            // The structure extends towards +x/+y/+z from its origin, so faces pointing
            // the other way shift the origin by the full size.
            BlockPos pos = pContext.m_8083_();
            // Example with size 3 and a click on the north face of a block at z=10: the origin
            // moves to z=7, so the cube covers z=7..9 and ends next to the clicked block. A click
            // on the south face moves the origin by 1 to z=11, so the cube covers z=11..13.
            if (hitDir == Direction.NORTH) {
                pos = pos.m_5484_(Direction.NORTH, size.getSizeInBlocks());
            } else if (hitDir == Direction.DOWN) {
                pos = pos.m_5484_(Direction.DOWN, size.getSizeInBlocks());
            } else if (hitDir == Direction.WEST) {
                pos = pos.m_5484_(Direction.WEST, size.getSizeInBlocks());
            } else {
                pos = pos.m_5484_(hitDir, 1);
            }

            // The state tested here is a fixed vanilla block's default state, not the bell core's.
            // From the original context, canPlace uses only the level and the player.
            if (canPlace(pContext.m_43725_(), size.getSizeInBlocks(), pos, Blocks.f_50069_.m_49966_(), new BlockPlaceContext(pContext))) {
                // The rebuilt hit result takes the shifted origin as its block position and keeps
                // the other hit fields from the original click. place and getPlacementState then
                // treat the origin as the clicked position.
                return place(new BlockPlaceContext(pContext.m_43725_(), pContext.m_43723_(), pContext.m_43724_(), pContext.m_43722_(), new BlockHitResult(pContext.m_43720_(), pContext.m_43719_(), pos, pContext.m_43721_())), size, material);
            } else {
                return InteractionResult.FAIL;
            }
        }
        return InteractionResult.FAIL;
    }

    /**
     * Each check before the block is set returns FAIL and leaves the world untouched. Afterwards,
     * the tag data, the block's m_6402_ hook and the advancement trigger run only if the position
     * still holds the placed block. The sound, the game event and the stack shrink run in either
     * case.
     */
    public InteractionResult place(BlockPlaceContext pContext, BellSize size, BellMaterial material) {
        if (!this.getBlock().m_245993_(pContext.m_43725_().m_246046_())) {
            return InteractionResult.FAIL;
        }
        if (!pContext.m_7059_()) {
            return InteractionResult.FAIL;
        }

        // updatePlacementContext returns its argument unchanged here, so this null branch is only
        // reached if a subclass overrides it.
        BlockPlaceContext blockplacecontext = this.updatePlacementContext(pContext);
        if (blockplacecontext == null) {
            return InteractionResult.FAIL;
        }
        // getPlacementState runs canPlace again at this context's clicked position, so a null here
        // also covers the space being filled after the first check.
        BlockState blockstate = this.getPlacementState(blockplacecontext, size, material);
        if (blockstate == null) {
            return InteractionResult.FAIL;
        } else if (!this.placeBlock(blockplacecontext, blockstate)) {
            return InteractionResult.FAIL;
        } else {
            BlockPos blockpos = blockplacecontext.m_8083_();
            Level level = blockplacecontext.m_43725_();
            Player player = blockplacecontext.m_43723_();
            ItemStack itemstack = blockplacecontext.m_43722_();
            BlockState placedState = level.m_8055_(blockpos);
            if (placedState.m_60713_(blockstate.m_60734_())) {
                // Stack data is applied in two stages: BlockStateTag values first overwrite
                // matching properties on the placed state, then BlockEntityTag is merged into the
                // block entity.
                placedState = this.updateBlockStateFromTag(blockpos, level, itemstack, placedState);
                this.updateCustomBlockEntityTag(blockpos, level, player, itemstack, placedState);
                placedState.m_60734_().m_6402_(level, blockpos, placedState, player, itemstack);
                // The advancement criterion is only triggered for a ServerPlayer, not for other
                // players or a null player.
                if (player instanceof ServerPlayer serverPlayer) {
                    CriteriaTriggers.f_10591_.m_285767_(serverPlayer, blockpos, itemstack);
                }
            }

            SoundType soundtype = placedState.getSoundType(level, blockpos, pContext.m_43723_());
            // Volume and pitch are derived from the sound type. Example: a volume of 1.0 and a
            // pitch of 1.0 give (1.0 + 1.0) / 2 = 1.0 volume and 1.0 × 0.8 = 0.8 pitch.
            level.m_5594_(player, blockpos, this.getPlaceSound(placedState, level, blockpos, pContext.m_43723_()), SoundSource.BLOCKS, (soundtype.m_56773_() + 1.0F) / 2.0F, soundtype.m_56774_() * 0.8F);
            level.m_220407_(GameEvent.f_157797_, blockpos, GameEvent.Context.m_223719_(player, placedState));
            // A null player, or a player whose abilities have f_35937_ set, keeps the stack; in
            // every other case one item is removed.
            if (player == null || !player.m_150110_().f_35937_) {
                itemstack.m_41774_(1);
            }

            return InteractionResult.m_19078_(level.f_46443_);
        }
    }

    /**
     * Kept beside the position-aware overload; place only calls the four-argument version.
     */
    @Deprecated
    protected @Nullable SoundEvent getPlaceSound(BlockState pState) {
        return pState.m_60827_().m_56777_();
    }

    /**
     * Passes the level, position and player to the state's sound-type lookup, so the sound can
     * depend on location. place uses the same sound type for volume and pitch.
     */
    protected @Nullable SoundEvent getPlaceSound(BlockState state, Level world, BlockPos pos, Player entity) {
        return state.getSoundType(world, pos, entity).m_56777_();
    }

    /**
     * Returns the context unchanged; place treats a null result as a refusal.
     */
    public @Nullable BlockPlaceContext updatePlacementContext(BlockPlaceContext pContext) {
        return pContext;
    }

    /**
     * Reorders the arguments for the static overload; the placed state is not used.
     */
    protected boolean updateCustomBlockEntityTag(BlockPos pPos, Level pLevel, @Nullable Player pPlayer, ItemStack pStack, BlockState pState) {
        return updateCustomBlockEntityTag(pLevel, pPlayer, pPos, pStack);
    }

    /**
     * Orientation rule: an UP face gives BOTTOM and a DOWN face gives TOP, both with a direction
     * taken from the player's horizontal facing. A side face gives SIDE with a direction from
     * getDirOnFaceClicked.
     */
    protected @Nullable BlockState getPlacementState(BlockPlaceContext context, BellSize size, BellMaterial material) {
        Direction playerFacing = context.m_8125_().m_122424_();

        Direction clickFacing = context.m_43719_();

        Direction finalDir;
        BellStructurePosition structurePos;

        if (clickFacing == Direction.UP || clickFacing == Direction.DOWN) {
            finalDir = playerFacing;
            if (clickFacing == Direction.UP) {
                structurePos = BellStructurePosition.BOTTOM;
            } else {
                structurePos = BellStructurePosition.TOP;
            }
        } else {
            finalDir = getDirOnFaceClicked(clickFacing);
            structurePos = BellStructurePosition.SIDE;
        }

        // All four custom properties are layered onto the block's own placement state. The cube is
        // then checked again at this context's position, and null means placement is refused.
        BlockState blockstate = this.getBlock().m_5573_(context).m_61124_(BellCoreBlock.SIZE, size).m_61124_(BellCoreBlock.MATERIAL, material).m_61124_(BellCoreBlock.DIRECTION, finalDir).m_61124_(BellCoreBlock.STRUCTURE_POS, structurePos);

        if (blockstate != null && canPlace(context.m_43725_(), size.getSizeInBlocks(), context.m_8083_(), Blocks.f_50069_.m_49966_(), context)) {
            return blockstate;
        }
        return null;
    }

    /**
     * Fixed mapping from face to direction: NORTH gives WEST, SOUTH gives EAST and WEST gives
     * NORTH. Any other face gives SOUTH, which in practice means EAST, because UP and DOWN are
     * handled before this is called.
     */
    private static Direction getDirOnFaceClicked(Direction faceDir) {
        return switch (faceDir) {
            case NORTH -> Direction.WEST;
            case SOUTH -> Direction.EAST;
            case WEST -> Direction.NORTH;
            default -> Direction.SOUTH;
        };
    }

    /**
     * For each key in the stack's BlockStateTag that names a property of the placed block, the
     * string value is parsed and applied. Unknown keys and values that cannot be parsed are
     * skipped.
     */
    private BlockState updateBlockStateFromTag(BlockPos pPos, Level pLevel, ItemStack pStack, BlockState pState) {
        BlockState blockstate = pState;
        CompoundTag compoundtag = pStack.m_41783_();
        if (compoundtag != null) {
            CompoundTag blockStateTag = compoundtag.m_128469_("BlockStateTag");
            StateDefinition<Block, BlockState> statedefinition = pState.m_60734_().m_49965_();
            for(String propertyName : blockStateTag.m_128431_()) {
                Property<?> property = statedefinition.m_61081_(propertyName);
                if (property != null) {
                    String value = blockStateTag.m_128423_(propertyName).m_7916_();
                    blockstate = updateState(blockstate, property, value);
                }
            }
        }

        // Block states are shared instances, so this identity check is true only when some
        // property value actually changed; only then is the world written.
        if (blockstate != pState) {
            pLevel.m_7731_(pPos, blockstate, 2);
        }

        return blockstate;
    }

    /**
     * Uses the property's own parser, and an empty result leaves the state unchanged, so a value
     * the property cannot parse is ignored.
     */
    private static <T extends Comparable<T>> BlockState updateState(BlockState pState, Property<T> pProperty, String pPropName) {
        return pProperty.m_6215_(pPropName).map((parsedValue) -> pState.m_61124_(pProperty, parsedValue)).orElse(pState);
    }

    /**
     * Checks every position from pPos toward +x, +y and +z; for size 2 that is 8 positions, from
     * pPos to pPos+(1,1,1). Each position must pass m_247087_ on its current state, m_45752_ with
     * the fixed block state, and blockState.m_60710_. The first failure returns false. A size of 0
     * or less checks nothing and returns true.
     */
    public static boolean canPlace(Level level, int size, BlockPos pPos, BlockState blockState, BlockPlaceContext context) {

        for (int dx = 0; dx < size; dx++) {
            for (int dy = 0; dy < size; dy++) {
                for (int dz = 0; dz < size; dz++) {
                    BlockPos checkPos = pPos.m_7918_(dx, dy, dz);
                    BlockState state = level.m_8055_(checkPos);

                    if (!state.m_247087_()) {
                        return false;
                    }

                    // The collision context is chosen by whether the placing context has a player.
                    if (!context.m_43725_().m_45752_(Blocks.f_50069_.m_49966_(), checkPos, context.m_43723_() == null ? CollisionContext.m_82749_() : CollisionContext.m_82750_(context.m_43723_()))) {
                        return false;
                    }

                    if (!blockState.m_60710_(level, checkPos)) {
                        return false;
                    }
                }
            }
        }

        return true;
    }

    protected boolean placeBlock(BlockPlaceContext pContext, BlockState pState) {
        return pContext.m_43725_().m_7731_(pContext.m_8083_(), pState, 11);
    }

    /**
     * Merges the stack's BlockEntityTag into the block entity at pPos. Returns false when there is
     * no server, no tag, no block entity, or when the merge changes nothing.
     */
    public static boolean updateCustomBlockEntityTag(Level pLevel, @Nullable Player pPlayer, BlockPos pPos, ItemStack pStack) {
        MinecraftServer minecraftserver = pLevel.m_7654_();
        if (minecraftserver == null) {
            return false;
        } else {
            CompoundTag compoundtag = getBlockEntityData(pStack);
            if (compoundtag != null) {
                BlockEntity blockentity = pLevel.m_7702_(pPos);
                if (blockentity != null) {
                    // On the server, a block entity for which m_6326_ is true only accepts the
                    // data when a player is present and m_36337_ is true for that player.
                    if (!pLevel.f_46443_ && blockentity.m_6326_() && (pPlayer == null || !pPlayer.m_36337_())) {
                        return false;
                    }

                    CompoundTag currentData = blockentity.m_187482_();
                    // The copy made before merging is what lets the method detect a real change,
                    // so m_142466_ and m_6596_ only run when the data differs.
                    CompoundTag previousData = currentData.m_6426_();
                    currentData.m_128391_(compoundtag);
                    if (!currentData.equals(previousData)) {
                        blockentity.m_142466_(currentData);
                        blockentity.m_6596_();
                        return true;
                    }
                }
            }

            return false;
        }
    }

    public String m_5524_() {
        return this.getBlock().m_7705_();
    }

    /**
     * The block's tooltip lines are appended after the item's own lines.
     */
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltip, TooltipFlag pFlag) {
        super.m_7373_(pStack, pLevel, pTooltip, pFlag);
        this.getBlock().m_5871_(pStack, pLevel, pTooltip, pFlag);
    }

    /**
     * Returns null only when the stored block field is null; otherwise the block is looked up
     * through its Forge registry delegate.
     */
    public Block getBlock() {
        return this.getBlockRaw() == null ? null : ForgeRegistries.BLOCKS.getDelegateOrThrow(this.getBlockRaw()).get();
    }

    private Block getBlockRaw() {
        return block;
    }

    /**
     * Returns true unless the stored block is a ShulkerBoxBlock.
     */
    public boolean m_142095_() {
        return !(this.getBlockRaw() instanceof ShulkerBoxBlock);
    }

    /**
     * Acts only when the stored block is a shulker box and the stack's BlockEntityTag holds an
     * Items list. Each entry is read as an ItemStack and handed to ItemUtils.m_150952_ together
     * with the entity.
     */
    @Override
    public void m_142023_(ItemEntity pItemEntity) {
        if (this.getBlockRaw() instanceof ShulkerBoxBlock) {
            ItemStack itemstack = pItemEntity.m_32055_();
            CompoundTag compoundtag = getBlockEntityData(itemstack);
            if (compoundtag != null && compoundtag.m_128425_("Items", 9)) {
                ListTag listtag = compoundtag.m_128437_("Items", 10);
                ItemUtils.m_150952_(pItemEntity, listtag.stream().map(CompoundTag.class::cast).map(ItemStack::m_41712_));
            }
        }

    }

    /**
     * Can return null, and both callers check for that before using the result.
     */
    public static @Nullable CompoundTag getBlockEntityData(ItemStack pStack) {
        return pStack.m_41737_("BlockEntityTag");
    }

    /**
     * The feature flags come from the block, not from the item's own properties.
     */
    public FeatureFlagSet m_245183_() {
        return this.getBlock().m_245183_();
    }

    /**
     * The m_7912_ strings of size and material must be names that getFromName accepts, or the
     * stack can neither be placed nor get a bell name.
     */
    public ItemStack getFromMaterialAndSize(BellMaterial material, BellSize size) {
        ItemStack stack = new ItemStack(this);

        CompoundTag stackTag = stack.m_41784_();
        CompoundTag tag = new CompoundTag();

        tag.m_128359_("Size", size.m_7912_());
        tag.m_128359_("Material", material.m_7912_());

        stackTag.m_128365_("BellAttrib", tag);

        stack.m_41751_(stackTag);
        return stack;
    }

    /**
     * When the tag, BellAttrib, Size or Material is missing, the whole BellAttrib is replaced with
     * small/iron. A compound that holds only Size therefore loses that Size.
     */
    @Override
    public void m_6883_(ItemStack pStack, Level pLevel, Entity pEntity, int pSlotId, boolean pIsSelected) {
        super.m_6883_(pStack, pLevel, pEntity, pSlotId, pIsSelected);

        if (!(pStack.m_41783_() != null && pStack.m_41783_().m_128441_("BellAttrib") && pStack.m_41783_().m_128469_("BellAttrib").m_128441_("Size") && pStack.m_41783_().m_128469_("BellAttrib").m_128441_("Material"))){
            CompoundTag stackTag = pStack.m_41784_();
            CompoundTag tag = new CompoundTag();

            tag.m_128359_("Size", "small");
            tag.m_128359_("Material", "iron");

            stackTag.m_128365_("BellAttrib", tag);

            pStack.m_41751_(stackTag);
        }
    }

    @Override
    public String m_5671_(ItemStack pStack) {
        // Read without creating, so looking up the name leaves a stack without a tag as it was.
        CompoundTag tag = pStack.m_41783_();

        // The name comes from the item.bellbound.bell key, with the translated size and material
        // as arguments. Any missing key or unknown name falls back to the superclass name.
        if (tag != null && tag.m_128441_("BellAttrib")) {
            CompoundTag bellTag = tag.m_128469_("BellAttrib");

            if (bellTag.m_128441_("Size") && bellTag.m_128441_("Material")) {
                BellSize size = BellSize.getFromName(bellTag.m_128461_("Size"));
                BellMaterial material = BellMaterial.getFromName(bellTag.m_128461_("Material"));

                if (size != null && material != null) {
                    return Component.m_237110_("item.bellbound.bell", size.getTranslatedName(), material.getTranslatedName()).getString();
                }
            }
        }
        return super.m_5671_(pStack);
    }
}
