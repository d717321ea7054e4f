package net.solvabex.bellbound.client.models.block.bell_structure;

import net.solvabex.bellbound.client.models.IBellStructureModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;

/**
 * Frame for a small bell: the medium frame at half size, two 4x28x8 posts on 32-long rails, joined
 * by a 24-long beam at height -30.
 */
public class SmallBellStructureModel extends AbstractBellStructurePartModel implements IBellStructureModel {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("bellbound", "small_bell_structure"), "small_bell_structure_main");

	public SmallBellStructureModel(ModelPart root) {
		super(root);
	}

	/**
	 * The posts stand on the rails (y -32 to -4 over -4 to 0), and the beam runs exactly between
	 * their inner faces, x -20 to 4. The pose moves the part to x -32 to 0 and z 0 to 32. It also
	 * puts the beam's underside at -26 + 24 = -2, the small bell's pivot height. Each rail's UV
	 * box is 2 × (4 + 32) = 72 by 32 + 4 = 36, hence the posts at u 72 and the rows at v 36 and
	 * 72.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Geometry is in model units, 16 to a block, so the 32-long rails span two blocks. The
		// part spans x -24 to 8 like the medium frame's -56 to 8, and is centred on z.
		partdefinition.m_171599_("structure", CubeListBuilder.m_171558_().m_171514_(72, 0).m_171488_(4.0F, -32.0F, -4.0F, 4.0F, 28.0F, 8.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 0).m_171488_(4.0F, -4.0F, -16.0F, 4.0F, 4.0F, 32.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 36).m_171488_(-24.0F, -4.0F, -16.0F, 4.0F, 4.0F, 32.0F, new CubeDeformation(0.0F))
		.m_171514_(72, 36).m_171488_(-24.0F, -32.0F, -4.0F, 4.0F, 28.0F, 8.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 72).m_171488_(-20.0F, -30.0F, -2.0F, 24.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-8.0F, 24.0F, 16.0F));

		// A 128x128 texture; the UV offsets are the medium frame's halved.
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}
}
