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
 * Frame for a medium bell hung from a wall: a wall plate (4x32x24) on the -x side, which is
 * east for a bell facing north, and a 32-long arm reaching from it over the middle of the
 * 64-unit cube, where the bell hangs.
 */
public class MediumBellStructureSide extends AbstractBellStructurePartModel implements IBellStructureModel.ISide {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("bellbound", "medium_bell_structure_side"), "medium_bell_structure_side_main");

	public MediumBellStructureSide(ModelPart root) {
		super(root);
	}

	/**
	 * The arm starts at the plate's inner face (x -52). After the pose's -8 it ends at -28, 4 past
	 * the bell's pivot x of -32. Its underside, -52 + 24 = -28, is the pivot's height. The plate's
	 * UV box is 2 × (4 + 24) = 56 by 24 + 32 = 56, so the arm's UVs start at v 56.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Same origin as the standing frames: the part spans x -56 to 8 and y -64 to 0, and the
		// arm's underside is level with their crossbeam's.
		partdefinition.m_171599_("structure", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-56.0F, -64.0F, -12.0F, 4.0F, 32.0F, 24.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 56).m_171488_(-52.0F, -60.0F, -4.0F, 32.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-8.0F, 24.0F, 32.0F));

		// Shares the 256x256 texture of the medium standing frame.
		return LayerDefinition.m_171565_(meshdefinition, 256, 256);
	}
}
