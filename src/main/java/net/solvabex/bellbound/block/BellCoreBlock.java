/*
 * Block that forms the core of a multi-block bell. Its state records size, material, facing and
 * mounting position. When the core is placed, it fills a size-wide cube with structure blocks that
 * point back to it, and breaking the core clears that cube. Ringing comes from a click on an
 * allowed face or from a rising redstone edge. A ring plays a sound from the cube's centre and
 * gives nearby players the material's effects, scaled by size. For LARGE and ULTRA bells, a task
 * runs one second later that stops the local client's sounds and applies deafness, reduced by
 * sound-muffling helmets.
 */
package net.solvabex.bellbound.block;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import net.solvabex.bellbound.bell.BellMaterial;
import net.solvabex.bellbound.bell.BellSize;
import net.solvabex.bellbound.bell.BellStructurePosition;
import net.solvabex.bellbound.block.entity.BellCoreBlockEntity;
import net.solvabex.bellbound.block.entity.BellStructureBlockEntity;
import net.solvabex.bellbound.init.ModBlocks;
import net.solvabex.bellbound.init.ModEffects;
import net.solvabex.bellbound.init.ModItems;
import net.solvabex.bellbound.init.ModSounds;
import net.solvabex.bellbound.item.IHelmetSoundMufflingItem;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;

import org.jetbrains.annotations.Nullable;

public class BellCoreBlock extends Block implements EntityBlock, IBellBlock {
    public static final EnumProperty<BellSize> SIZE = EnumProperty.m_61587_("size", BellSize.class);
    public static final EnumProperty<BellMaterial> MATERIAL = EnumProperty.m_61587_("material", BellMaterial.class);

    /**
     * Facing of the bell; m_6227_ compares the clicked face against it to decide whether the click
     * rings.
     */
    public static final EnumProperty<Direction> DIRECTION = EnumProperty.m_61587_("north", Direction.class);
    public static final EnumProperty<BellStructurePosition> STRUCTURE_POS = EnumProperty.m_61587_("bottom", BellStructurePosition.class);


    public BellCoreBlock(BlockBehaviour.Properties properties) {
        super(properties);

        // Default state is a small iron bell facing north at the bottom position.
        this.m_49959_(this.m_49965_().m_61090_().m_61124_(SIZE, BellSize.SMALL)
                .m_61124_(MATERIAL, BellMaterial.IRON)
                .m_61124_(DIRECTION, Direction.NORTH).m_61124_(STRUCTURE_POS, BellStructurePosition.BOTTOM));
    }

    /**
     * All four properties must be added here, or setting them on a state, as the constructor does,
     * would fail.
     */
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        super.m_7926_(pBuilder);
        pBuilder.m_61104_(SIZE);
        pBuilder.m_61104_(MATERIAL);
        pBuilder.m_61104_(DIRECTION);
        pBuilder.m_61104_(STRUCTURE_POS);
    }

    /**
     * Builds the structure as soon as the core lands, then schedules a block tick at the core one
     * game tick later.
     */
    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        super.m_6807_(state, level, pos, oldState, isMoving);
        placeStructure(state, level, pos);
        level.m_186460_(pos, this, 1);
    }

    /**
     * Structure blocks are cleared before super's removal handling runs.
     */
    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        breakStructure(state, level, pos);
        super.m_6810_(state, level, pos, oldState, isMoving);
    }

    /**
     * Uses setBlock with flag 3 to overwrite every position in the cube except the core, whatever
     * was there before. Each new structure block entity gets the core's coordinates. MEDIUM (4)
     * gives 64 positions and 63 structure blocks.
     */
    private void placeStructure(BlockState state, Level level, BlockPos pos) {
        int size = state.m_61143_(SIZE).getSizeInBlocks();
        for (int x = 0; x < size; x++) {
            for (int y = 0; y < size; y++) {
                for (int z = 0; z < size; z++) {
                    BlockPos placingPos = pos.m_7918_(x, y, z);
                    if (!placingPos.equals(pos)) {
                        level.m_7731_(placingPos, ModBlocks.BELL_STRUCTURE.get().m_49966_(), 3);
                        if (level.m_7702_(placingPos) instanceof BellStructureBlockEntity entity) {
                            entity.setCorePos(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
                        }
                    }
                }
            }
        }
    }

    /**
     * BellStructureBlock.isBreakingCause is held false while this loop destroys the cube without
     * drops, and is set back to true afterwards. Because it is a shared static, other code sees
     * false only during this loop.
     */
    private void breakStructure(BlockState state, Level level, BlockPos pos) {
        BellStructureBlock.isBreakingCause = false;
        int size = state.m_61143_(SIZE).getSizeInBlocks();
        for (int x = 0; x < size; x++) {
            for (int y = 0; y < size; y++) {
                for (int z = 0; z < size; z++) {
                    BlockPos breakingPos = pos.m_7918_(x, y, z);
                    if (!breakingPos.equals(pos)) { // Don't remove the core
                        level.m_46961_(breakingPos, false);
                    }
                }
            }
        }
        BellStructureBlock.isBreakingCause = true;

    }

    /**
     * Copies the serialized names of all four state values into the new entity so that it starts
     * out matching the state.
     */
    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        BellCoreBlockEntity entity = new BellCoreBlockEntity(pPos, pState);
        entity.setSize(pState.m_61143_(SIZE).m_7912_());
        entity.setMaterial(pState.m_61143_(MATERIAL).m_7912_());
        entity.setDirection(pState.m_61143_(DIRECTION).m_7912_());
        entity.setStructurePos(pState.m_61143_(STRUCTURE_POS).m_7912_());
        return entity;
    }

    /**
     * On the server only, pushes the new material and size into the core entity so that it follows
     * state changes.
     */
    @Override
    public void onBlockStateChange(LevelReader level, BlockPos pos, BlockState oldState, BlockState newState) {
        super.onBlockStateChange(level, pos, oldState, newState);
        if (!level.m_5776_()) {
            if (level.m_7702_(pos) instanceof BellCoreBlockEntity be) {
                be.setMaterial(newState.m_61143_(MATERIAL));
                be.setSize(newState.m_61143_(SIZE));
            }
        }
    }

    @Override
    public boolean m_7420_(BlockState pState, BlockGetter pLevel, BlockPos pPos) {
        return true;
    }

    @Override
    public RenderShape m_7514_(BlockState pState) {
        return RenderShape.MODEL;
    }

    /**
     * Full brightness, so the block is not darkened by ambient occlusion.
     */
    @Override
    public float m_7749_(BlockState pState, BlockGetter pLevel, BlockPos pPos) {
        return 1.0F;
    }

    /**
     * Decides from the clicked face whether a click rings. For a BOTTOM or SIDE bell facing NORTH,
     * only NORTH or SOUTH hits ring and an EAST hit passes. A TOP bell rings from any of the four
     * horizontal faces. Only main-hand calls ring, so one click does not ring twice when both
     * hands are processed, yet off-hand calls still return success.
     */
    @Override
    public InteractionResult m_6227_(BlockState state, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        Direction dir = pHit.m_82434_();
        Direction blockDir = state.m_61143_(DIRECTION);
        BellStructurePosition structurePos = state.m_61143_(STRUCTURE_POS);

        if (structurePos != BellStructurePosition.TOP) {
            if (dir != blockDir && dir != blockDir.m_122424_()) {
                return InteractionResult.PASS;
            }
        } else {
            if (dir == Direction.UP || dir == Direction.DOWN) {
                return InteractionResult.PASS;
            }
        }
        if (pHand == InteractionHand.MAIN_HAND) {
            ringBellWithCheck(pLevel, pPos, state, dir);
        }
        return InteractionResult.m_19078_(pLevel.f_46443_);
    }


    /**
     * Redstone rings the bell only on a rising edge: the first update with a signal rings and sets
     * powered. Later updates while the signal stays do nothing. An update with zero signal clears
     * the flag, so the next pulse rings again. A redstone ring passes a null side.
     */
    @Override
    public void m_6861_(BlockState pState, Level pLevel, BlockPos pPos, Block pBlock, BlockPos pFromPos, boolean pIsMoving) {
        super.m_6861_(pState, pLevel, pPos, pBlock, pFromPos, pIsMoving);
        if (pLevel.m_277086_(pPos) > 0) {
            if (!pLevel.f_46443_) {
                if (pLevel.m_7702_(pPos) instanceof BellCoreBlockEntity be) {
                    if (!be.getPowered()) {
                        be.setPowered(true);
                        ringBell(be, pLevel, pPos, pState, null);
                    }
                }
            }
        } else {
            if (!pLevel.f_46443_) {
                if (pLevel.m_7702_(pPos) instanceof BellCoreBlockEntity be) {
                    if (be.getPowered()) {
                        be.setPowered(false);
                    }
                }
            }
        }
    }

    /**
     * Rings only on the server, and only when the entity at the position is a core entity.
     */
    public void ringBellWithCheck(Level pLevel, BlockPos pPos, BlockState state, Direction side) {
        if (!pLevel.f_46443_ && pLevel.m_7702_(pPos) instanceof BellCoreBlockEntity be) {
            ringBell(be, pLevel, pPos, state, side);
        }
    }

    /**
     * Plays the sound from the cube's centre. LARGE (8) offsets the sound by 4 on each axis, uses
     * volume 64 and pitch 1.
     */
    public void ringBell(BellCoreBlockEntity be, Level pLevel, BlockPos pPos, BlockState state, Direction side) {
        be.ringBell(side);
        pLevel.m_5594_(null, pPos.m_7918_(state.m_61143_(SIZE).getSizeInBlocks() / 2, state.m_61143_(SIZE).getSizeInBlocks() / 2, state.m_61143_(SIZE).getSizeInBlocks() / 2), ModSounds.getBellSound(state.m_61143_(SIZE)), SoundSource.BLOCKS, state.m_61143_(SIZE).getVolume(), 1);

        // Effects are applied here on the server thread; the deafness that sets in a second later
        // is handed back to the server thread, so the delay does not stall the tick.
        BellSize size = state.m_61143_(SIZE);
        BellMaterial material = state.m_61143_(MATERIAL);


        // Players are collected once, here, and the same list is reused by the delayed deafness
        // task.
        List<Player> players = pLevel.m_45976_(Player.class, new AABB(pPos).m_82400_(size.getRange()));

        for (Player player : players) {
            for (int i = 0; i < material.getEffect().getEffects().size(); i++) {
                // The three lists of the material's BellEffect are read in parallel by index.
                // Duration is seconds * 20 * power, truncated to int, and the amplifier is size
                // multiplier * intensity. For ULTRA netherite, the second effect runs 24 * 20 * 4
                // = 1920 ticks at amplifier 10.
                player.m_7292_(new MobEffectInstance(material.getEffect().getEffects().get(i), (int) (material.getEffect().getDurations().get(i) * 20 * size.getEffectDurationMultiplier()), size.getEffectMultiplier() * material.getEffect().getIntensities().get(i)));
            }
        }

        // The delay runs on the server's executor, so the deafness task starts on the server
        // thread.
        if (size.canCauseDeafness()) {
            // Deafness sets in a second after the bell is struck
            CompletableFuture.delayedExecutor(1, TimeUnit.SECONDS, pLevel.m_7654_()).execute(() -> {
                // Stop the local client's sounds, on its own thread, when its player is in range,
                // unless its helmet muffles this bell
                DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> Minecraft.m_91087_().execute(() -> {
                    Player local = Minecraft.m_91087_().f_91074_;
                    // Matches by UUID against the list captured at ring time, so a player who
                    // walks into range during the delay is not affected.
                    if (local == null || players.stream().noneMatch(player -> player.m_20148_().equals(local.m_20148_()))) return;
                    Item headItem = local.m_6844_(EquipmentSlot.HEAD).m_41720_();
                    if (headItem instanceof IHelmetSoundMufflingItem headHelmet) {
                        // Strictly greater: a helmet whose protection equals the deafness level
                        // fully blocks it.
                        if (size.getDeafnessLevel() > headHelmet.getProtectionLevel()) {
                            Minecraft.m_91087_().m_91106_().m_120405_();
                        }
                    }else {
                        Minecraft.m_91087_().m_91106_().m_120405_();
                    }


                }));

                // Players who are already deafened are skipped, so a second ring does not renew
                // their effect.
                for (Player player : players) {
                    if (!player.m_21023_(ModEffects.DEAFENING.get())) {


                        Item playerItem = player.m_6844_(EquipmentSlot.HEAD).m_41720_();
                        if (playerItem instanceof IHelmetSoundMufflingItem playerHelmet) {
                            if (size.getDeafnessLevel() > playerHelmet.getProtectionLevel()) {
                                // The amplifier is reduced by the helmet's protection: ULTRA level
                                // 2 against protection 1 gives amplifier 1 for 300 ticks.
                                player.m_7292_(new MobEffectInstance(ModEffects.DEAFENING.get(), size.getDeafnessTickDuration(), size.getDeafnessLevel() - playerHelmet.getProtectionLevel()));
                            }

                        } else {
                            // A missing helmet, or one that does not muffle sound, gives the full
                            // deafness level.
                            player.m_7292_(new MobEffectInstance(ModEffects.DEAFENING.get(), size.getDeafnessTickDuration(), size.getDeafnessLevel()));
                        }
                    }
                }
            });
        }
    }


    /**
     * Pick-block result. This is an empty stack unless a core entity is present. Otherwise it is a
     * bell core item whose BellAttrib compound holds the entity's Size and Material strings.
     */
    public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter level, BlockPos pos, Player player) {
        ItemStack stack = ItemStack.f_41583_;

        if (level.m_7702_(pos) instanceof BellCoreBlockEntity be) {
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

    /**
     * Starts from the default state, so the direction stays NORTH while the position is set to
     * BOTTOM.
     */
    public BlockState getFromMaterialAndSize(BellSize size, BellMaterial material) {
        return m_49966_().m_61124_(SIZE, size)
                .m_61124_(MATERIAL, material)
                .m_61124_(STRUCTURE_POS, BellStructurePosition.BOTTOM);
    }

    /**
     * Break progress per tick is the material factor times the size multiplier over 16, scaled by
     * the player's dig speed over 4; hardness does not enter. An iron LARGE bell gives 1.2 * 0.1 /
     * 16 = 0.0075. At speed 4 that breaks in 134 ticks, and at speed 1 in about 534.
     */
    public float m_5880_(BlockState state, Player player, BlockGetter level, BlockPos pos) {
        float materialFactor = state.m_61143_(MATERIAL).getMiningSpeedFactor();
        float sizeMultiplier = state.m_61143_(SIZE).getMiningSpeedFactorMultiplier();


        float base = materialFactor * sizeMultiplier / 16f;

        float toolSpeed = player.m_36281_(state);
        float toolMultiplier = toolSpeed / 4;

        return base * toolMultiplier;
    }

    /**
     * Reads the size from the state alone; pos and level are not consulted.
     */
    @Override
    public String getSizeString(BlockState state, BlockPos pos, Level level) {
        return state.m_61143_(SIZE).m_7912_();
    }

    /**
     * Reads the material from the state alone.
     */
    @Override
    public String getMaterialString(BlockState state, BlockPos pos, Level level) {
        return state.m_61143_(MATERIAL).m_7912_();
    }
}
