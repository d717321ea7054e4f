/*
 * Contract for a bell model: tilt it with setXRot and setZRot, then draw it with the given pose,
 * light, overlay and colour.
 */
package net.solvabex.bellbound.client.models;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

public interface IBellModel {
    public void setXRot(float xRot);

    public void setZRot(float zRot);

    public void render(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha);
}
