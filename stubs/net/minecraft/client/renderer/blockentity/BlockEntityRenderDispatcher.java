// Stand-in of Minecraft 1.20.1 (not the game): the block entity renderers, by block entity type.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.phys.Vec3;

public class BlockEntityRenderDispatcher {
    public static final int LIGHT = 15728880, OVERLAY = 655360;
    private final Map<BlockEntityType<?>, BlockEntityRenderer<?>> renderers = new HashMap<>();

    /** Makes a renderer from each provider. */
    public void setup(Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> providers, EntityModelSet models) {
        BlockEntityRendererProvider.Context context = new BlockEntityRendererProvider.Context(models);
        providers.forEach((type, provider) -> renderers.put(type, provider.create(context)));
    }

    @SuppressWarnings("unchecked")
    public <T extends BlockEntity> BlockEntityRenderer<T> getRenderer(T blockEntity) {
        return (BlockEntityRenderer<T>) renderers.get(blockEntity.getType());
    }

    /** Draws the block entity at its position relative to the camera, if it has a renderer and is in its view distance. */
    public void render(BlockEntity blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource buffer) {
        BlockEntityRenderer<BlockEntity> renderer = getRenderer(blockEntity);
        if (renderer == null) return;
        Vec3 cam = Minecraft.m_91087_().f_91063_.m_109153_().m_90583_();
        BlockPos pos = blockEntity.getBlockPos();
        if (Vec3.m_82512_(pos).m_82546_(cam).m_82553_() > renderer.m_142163_()) return;
        poseStack.m_85836_();
        poseStack.m_85837_(pos.m_123341_() - cam.f_82479_, pos.m_123342_() - cam.f_82480_, pos.m_123343_() - cam.f_82481_);
        // Light is always full here. The game reads the light at the block entity's position.
        renderer.m_6922_(blockEntity, partialTick, poseStack, buffer, LIGHT, OVERLAY);
        poseStack.m_85849_();
    }
}
