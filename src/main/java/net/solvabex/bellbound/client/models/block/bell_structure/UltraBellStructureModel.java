/*
 * Describes the ultra bell structure as one static part named "structure" and draws it.
 * createBodyLayer builds that part from seven entries on a 1024 by 1024 layer. The constructor
 * looks the part up by the same name in the baked root. render and m_7695_ both end in drawing it.
 * Unlike the large and medium models, its part is placed with a z of 104 rather than 32.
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

public class UltraBellStructureModel extends EntityModel<Entity> implements IBellStructureModel {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("bellbound", "ultra_bell_structure"), "ultra_bell_structure_main");
	private final ModelPart structure;

	public UltraBellStructureModel(ModelPart root) {
		// This name must equal the one given to m_171599_ in createBodyLayer, so the root has to
		// come from baking that layer.
		this.structure = root.m_171324_("structure");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The entries mirror at x -24 and x -248: two with 32, 224, 64 and two with 32, 32, 256.
		// Three 192-long entries at x -216 fill the 192-unit gap between them: one high at y -240,
		// and two low at z -104 and z 120, the two ends of the 256-long entries.
		partdefinition.m_171599_("structure", CubeListBuilder.m_171558_().m_171514_(576, 128).m_171488_(-24.0F, -256.0F, -8.0F, 32.0F, 224.0F, 64.0F, new CubeDeformation(0.0F))
		.m_171514_(576, 64).m_171488_(-216.0F, -240.0F, 8.0F, 192.0F, 32.0F, 32.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 0).m_171488_(-24.0F, -32.0F, -104.0F, 32.0F, 32.0F, 256.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 288).m_171488_(-248.0F, -32.0F, -104.0F, 32.0F, 32.0F, 256.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 576).m_171488_(-216.0F, -32.0F, 120.0F, 192.0F, 32.0F, 32.0F, new CubeDeformation(0.0F))
		.m_171514_(576, 0).m_171488_(-216.0F, -32.0F, -104.0F, 192.0F, 32.0F, 32.0F, new CubeDeformation(0.0F))
		.m_171514_(576, 416).m_171488_(-248.0F, -256.0F, -8.0F, 32.0F, 224.0F, 64.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-8.0F, 24.0F, 104.0F));

		// The m_171514_ offsets above reach 576, which stays inside the 1024 by 1024 given here.
		return LayerDefinition.m_171565_(meshdefinition, 1024, 1024);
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
