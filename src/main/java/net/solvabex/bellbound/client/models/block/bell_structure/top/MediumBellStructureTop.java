package net.solvabex.bellbound.client.models.block.bell_structure.top;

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
 * Frame for a medium bell hung from a ceiling: a 64-long beam right under the top of the
 * cube, with a hanger (8 units a side) in its middle from which the bell hangs.
 */
public class MediumBellStructureTop extends AbstractBellStructurePartModel implements IBellStructureModel.ITop {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("bellbound", "medium_bell_structure_top"), "medium_bell_structure_top_main");

	public MediumBellStructureTop(ModelPart root) {
		super(root);
	}

	/**
	 * The hanger hangs straight from the beam's underside (y -60). After the pose's -8 it spans x
	 * -36 to -28, centred on the bell's pivot x of -32. Its bottom, -52 + 24 = -28, is the pivot's
	 * height. The beam's UV box is 2 × (64 + 8) = 144 by 8 + 4 = 12, so the hanger's UVs start at
	 * v 12.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Same origin as the standing frames; the hanger ends where their crossbeam's underside is.
		partdefinition.m_171599_("structure", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-56.0F, -64.0F, -4.0F, 64.0F, 4.0F, 8.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 12).m_171488_(-28.0F, -60.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-8.0F, 24.0F, 32.0F));

		return LayerDefinition.m_171565_(meshdefinition, 256, 256);
	}
}
