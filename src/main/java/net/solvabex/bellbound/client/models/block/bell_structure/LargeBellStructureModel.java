/*
 * Describes the large bell structure as one static part named "structure" and draws it.
 * createBodyLayer builds that part from nine entries on a 512 by 512 layer. The constructor looks
 * the part up by the same name in the baked root. render and m_7695_ both end in drawing that
 * part.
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

public class LargeBellStructureModel extends EntityModel<Entity> implements IBellStructureModel {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("bellbound", "large_bell_structure"), "large_bell_structure_main");
	private final ModelPart structure;

	public LargeBellStructureModel(ModelPart root) {
		// This name must equal the one given to m_171599_ in createBodyLayer, so the root has to
		// come from baking that layer.
		this.structure = root.m_171324_("structure");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The entries mirror at x -8 and x -120: two with 16, 112, 32 and two with 16, 16, 128.
		// Four with 16, 16, 16 sit at x -104 and -24, at z -32 and 80, the two ends of the
		// 128-long entries. The 96-long entry at x -104 spans exactly the 96 units between the x
		// -8 and x -120 entries.
		partdefinition.m_171599_("structure", CubeListBuilder.m_171558_().m_171514_(288, 144).m_171488_(-8.0F, -128.0F, 16.0F, 16.0F, 112.0F, 32.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 288).m_171488_(-104.0F, -120.0F, 24.0F, 96.0F, 16.0F, 16.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 144).m_171488_(-8.0F, -16.0F, -32.0F, 16.0F, 16.0F, 128.0F, new CubeDeformation(0.0F))
		.m_171514_(288, 0).m_171488_(-120.0F, -128.0F, 16.0F, 16.0F, 112.0F, 32.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 0).m_171488_(-120.0F, -16.0F, -32.0F, 16.0F, 16.0F, 128.0F, new CubeDeformation(0.0F))
		.m_171514_(224, 288).m_171488_(-104.0F, -16.0F, 80.0F, 16.0F, 16.0F, 16.0F, new CubeDeformation(0.0F))
		.m_171514_(288, 288).m_171488_(-24.0F, -16.0F, 80.0F, 16.0F, 16.0F, 16.0F, new CubeDeformation(0.0F))
		.m_171514_(64, 320).m_171488_(-24.0F, -16.0F, -32.0F, 16.0F, 16.0F, 16.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 320).m_171488_(-104.0F, -16.0F, -32.0F, 16.0F, 16.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-8.0F, 24.0F, 32.0F));

		// The m_171514_ offsets above reach 320, which stays inside the 512 by 512 given here.
		return LayerDefinition.m_171565_(meshdefinition, 512, 512);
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
