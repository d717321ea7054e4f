// Stand-in of Minecraft 1.20.1 (not the game): makes a block entity renderer from the baking context.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.level.block.entity.BlockEntity;

@FunctionalInterface
public interface BlockEntityRendererProvider<T extends BlockEntity> {
    BlockEntityRenderer<T> create(Context context);

    class Context {
        private final EntityModelSet models;
        public Context(EntityModelSet models) { this.models = models; }
        public ModelPart m_173582_(ModelLayerLocation layer) { return models.bakeLayer(layer); }
    }
}
