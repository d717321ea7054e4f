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
 * Frame for a large bell hung from a ceiling: a 128-long beam right under the top of the
 * cube, with a hanger (16 units a side) in its middle from which the bell hangs.
 */
public class LargeBellStructureTop extends AbstractBellStructurePartModel implements IBellStructureModel.ITop {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("bellbound", "large_bell_structure_top"), "large_bell_structure_top_main");

	public LargeBellStructureTop(ModelPart root) {
		super(root);
	}

	/**
	 * The hanger hangs straight from the beam's underside (y -120). After the pose's -8 it spans x
	 * -72 to -56, centred on the bell's pivot x of -64. Its bottom, -104 + 24 = -80, is the
	 * pivot's height. The beam's UV box is 2 × (128 + 16) = 288 by 16 + 8 = 24, so the hanger's
	 * UVs start at v 24.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Same origin as the standing frames; the hanger ends where their crossbeam's underside is.
		partdefinition.m_171599_("structure", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-120.0F, -128.0F, -8.0F, 128.0F, 8.0F, 16.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 24).m_171488_(-64.0F, -120.0F, -8.0F, 16.0F, 16.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-8.0F, 24.0F, 64.0F));

		return LayerDefinition.m_171565_(meshdefinition, 512, 512);
	}
}
