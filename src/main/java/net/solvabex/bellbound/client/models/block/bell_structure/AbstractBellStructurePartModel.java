/*
 * Base for the static frame models: it keeps the root's "structure" part and draws it with the
 * caller's pose, light, overlay and colour. This class applies no rotation or animation, so
 * subclasses only supply geometry through the root they pass in.
 */
package net.solvabex.bellbound.client.models.block.bell_structure;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

/**
 * What the small standing frame and every side and top frame share: one static "structure" part.
 */
public abstract class AbstractBellStructurePartModel extends EntityModel<Entity> {
	private final ModelPart structure;

	protected AbstractBellStructurePartModel(ModelPart root) {
		this.structure = root.m_171324_("structure");
	}

	/**
	 * Left empty because the part never moves; its pose comes only from the layer definition.
	 */
	@Override
	public void m_6973_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// static model, nothing to animate
	}

	public void render(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Forwards to m_7695_ so both entry points draw the same part.
		this.m_7695_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		structure.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
