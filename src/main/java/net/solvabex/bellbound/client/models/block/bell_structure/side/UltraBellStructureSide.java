package net.solvabex.bellbound.client.models.block.bell_structure.side;

import net.solvabex.bellbound.client.models.IBellStructureModel;
import net.solvabex.bellbound.client.models.block.bell_structure.AbstractBellStructurePartModel;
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
 * Frame for an ultra bell hung from a wall: a wall plate (16x128x96) on the -x side, which is
 * east for a bell facing north, and a 128-long arm reaching from it over the middle of the
 * 256-unit cube, where the bell hangs.
 */
public class UltraBellStructureSide extends AbstractBellStructurePartModel implements IBellStructureModel.ISide {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("bellbound", "ultra_bell_structure_side"), "ultra_bell_structure_side_main");

	public UltraBellStructureSide(ModelPart root) {
		super(root);
	}

	/**
	 * The arm starts at the plate's inner face (x -232). After the pose's -8 it ends at -112, 16
	 * past the bell's pivot x of -128. Its underside, -208 + 24 = -184, is the pivot's height. The
	 * plate's UV box is 2 × (16 + 96) = 224 by 96 + 128 = 224, so the arm's UVs start at v 224.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Same origin as the standing frames: the part spans x -248 to 8 and y -256 to 0, and the
		// arm's underside is level with their crossbeam's.
		partdefinition.m_171599_("structure", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-248.0F, -256.0F, -48.0F, 16.0F, 128.0F, 96.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 224).m_171488_(-232.0F, -240.0F, -16.0F, 128.0F, 32.0F, 32.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-8.0F, 24.0F, 128.0F));

		// Shares the 1024x1024 texture of the ultra standing frame.
		return LayerDefinition.m_171565_(meshdefinition, 1024, 1024);
	}
}
