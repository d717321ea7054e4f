/*
 * Draw contract for a bell structure model. Its nested ITop and ISide interfaces repeat the same
 * render signature, taking a pose stack, vertex consumer, packed light and overlay, and colour
 * with alpha.
 */
package net.solvabex.bellbound.client.models;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

public interface IBellStructureModel {
    public void render(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha);

    public interface ITop {
        public void render(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha);
    }

    public interface ISide {
        public void render(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha);
    }
}
