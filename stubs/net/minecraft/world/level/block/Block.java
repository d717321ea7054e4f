// Stand-in of Minecraft 1.20.1 (not the game): a block, with the behaviour the mod overrides.
package net.minecraft.world.level.block;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

public class Block extends BlockBehaviour {
    protected final StateDefinition<Block, BlockState> f_49792_;
    private BlockState defaultState;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        m_7926_(builder);
        f_49792_ = builder.create();
        defaultState = f_49792_.m_61090_();
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { }

    protected final void m_49959_(BlockState state) { defaultState = state; }

    public StateDefinition<Block, BlockState> m_49965_() { return f_49792_; }

    public final BlockState m_49966_() { return defaultState; }

    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) { }

    /** Removes the block entity when the block itself changes. */
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // This runs for every block here, while the game removes the block entity only when the
        // old state has one.
        if (!newState.m_60713_(this)) level.removeBlockEntity(pos);
    }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    public void m_6861_(BlockState state, Level level, BlockPos pos, Block from, BlockPos fromPos, boolean isMoving) { }

    /** Progress per tick: the dig speed over the hardness, as a fraction of a block. */
    public float m_5880_(BlockState state, Player player, BlockGetter level, BlockPos pos) {
        // Blocks with hardness -1, which cannot be broken, give 1 here where the game gives 0. The
        // divisor is always 30, where the game uses 100 when the player cannot harvest the block.
        return properties.destroyTime <= 0 ? 1f : player.m_36281_(state) / properties.destroyTime / 30f;
    }

    public boolean m_7420_(BlockState state, BlockGetter level, BlockPos pos) { return !properties.occludes; }

    public RenderShape m_7514_(BlockState state) { return RenderShape.MODEL; }

    public float m_7749_(BlockState state, BlockGetter level, BlockPos pos) { return properties.occludes ? 0.2f : 1f; }

    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.block();
    }

    public boolean m_7923_(BlockState state) { return false; }

    public int m_7753_(BlockState state, BlockGetter level, BlockPos pos) { return properties.occludes ? 15 : 0; }

    public BlockState m_5573_(BlockPlaceContext context) { return m_49966_(); }

    public MenuProvider m_7246_(BlockState state, Level level, BlockPos pos) { return null; }

    protected static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) {
        return Shapes.box(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16);
    }

    public boolean m_245993_(FeatureFlagSet enabled) { return enabled.containsAll(m_245183_()); }

    public FeatureFlagSet m_245183_() { return FeatureFlagSet.EMPTY; }

    public void m_6402_(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) { }

    public String m_7705_() {
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(this);
        return "block." + id.getNamespace() + "." + id.getPath();
    }

    public void m_5871_(ItemStack stack, BlockGetter level, List<Component> tooltip, TooltipFlag flag) { }

    public void onBlockStateChange(LevelReader level, BlockPos pos, BlockState oldState, BlockState newState) { }

    /**
     * This gives the empty stack, where the game's version gives a stack of this block's item.
     */
    public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter level, BlockPos pos, Player player) {
        return ItemStack.f_41583_;
    }

    /** The redstone signal this block gives its neighbours. */
    public int signal() { return 0; }

    @Override
    public String toString() {
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(this);
        return "Block{" + id + "}";
    }
}
