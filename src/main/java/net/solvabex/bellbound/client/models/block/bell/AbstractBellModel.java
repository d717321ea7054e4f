/*
 * Base for the bell models: it keeps the root's "bell" part, writes the two swing angles the
 * renderer passes through setXRot and setZRot straight onto that part, and draws only that part.
 * The angles stay on the part until they are set again, so a caller should set both before each
 * draw. The per-entity animation hook does nothing.
 */
package net.solvabex.bellbound.client.models.block.bell;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.solvabex.bellbound.client.models.IBellModel;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

/**
 * What every bell size shares: the "bell" part, swung by the two rotations the renderer sets.
 */
public abstract class AbstractBellModel extends EntityModel<Entity> implements IBellModel {
	private final ModelPart bell;

	protected AbstractBellModel(ModelPart root) {
		this.bell = root.m_171324_("bell");
	}

	@Override
	public void setXRot(float xRot) {
		// The angle is stored on the part itself, so it carries over to every later draw of this
		// model until it is overwritten.
		this.bell.f_104203_ = xRot;
	}

	@Override
	public void setZRot(float zRot) {
		this.bell.f_104205_ = zRot;
	}

	@Override
	public void m_6973_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// the swing is set through setXRot and setZRot
	}

	@Override
	public void render(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// render forwards to m_7695_, so both entry points draw the same single part with the
		// given light, overlay and tint.
		this.m_7695_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		bell.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
