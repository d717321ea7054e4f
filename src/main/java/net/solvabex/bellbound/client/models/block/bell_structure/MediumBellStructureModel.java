/*
 * Describes the medium bell structure as one static part named "structure" and draws it.
 * createBodyLayer builds that part from five entries on a 256 by 256 layer. The constructor looks
 * the part up by the same name in the baked root. render and m_7695_ both end in drawing it.
 */
package net.solvabex.bellbound.client.models.block.bell_structure;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.solvabex.bellbound.client.models.IBellStructureModel;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class MediumBellStructureModel extends EntityModel<Entity> implements IBellStructureModel {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("bellbound", "medium_bell_structure"), "medium_bell_structure_main");
	private final ModelPart structure;

	public MediumBellStructureModel(ModelPart root) {
		// This name must equal the one given to m_171599_ in createBodyLayer, so the root has to
		// come from baking that layer.
		this.structure = root.m_171324_("structure");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The entries mirror at x 0 and x -56: two with 8, 56, 16 and two with 8, 8, 64. The
		// 48-long entry at x -48 and y -60 spans exactly the 48 units between x -48 and x 0.
		partdefinition.m_171599_("structure", CubeListBuilder.m_171558_().m_171514_(144, 0).m_171488_(0.0F, -64.0F, -8.0F, 8.0F, 56.0F, 16.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 0).m_171488_(0.0F, -8.0F, -32.0F, 8.0F, 8.0F, 64.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 72).m_171488_(-56.0F, -8.0F, -32.0F, 8.0F, 8.0F, 64.0F, new CubeDeformation(0.0F))
		.m_171514_(144, 72).m_171488_(-56.0F, -64.0F, -8.0F, 8.0F, 56.0F, 16.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 144).m_171488_(-48.0F, -60.0F, -4.0F, 48.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-8.0F, 24.0F, 32.0F));

		// The m_171514_ offsets above reach 144, which stays inside the 256 by 256 given here.
		return LayerDefinition.m_171565_(meshdefinition, 256, 256);
	}

	@Override
	public void m_6973_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// static model, nothing to animate
	}


	@Override
	public void render(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Forwards to m_7695_, so a caller holding only an IBellStructureModel draws the same part
		// as one using EntityModel.
		this.m_7695_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		structure.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
