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
 * Frame for an ultra bell hung from a ceiling: a 256-long beam right under the top of the
 * cube, with a hanger (32 units a side) in its middle from which the bell hangs.
 */
public class UltraBellStructureTop extends AbstractBellStructurePartModel implements IBellStructureModel.ITop {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("bellbound", "ultra_bell_structure_top"), "ultra_bell_structure_top_main");

	public UltraBellStructureTop(ModelPart root) {
		super(root);
	}

	/**
	 * The hanger hangs straight from the beam's underside (y -240). After the pose's -8 it spans x
	 * -144 to -112, centred on the bell's pivot x of -128. Its bottom, -208 + 24 = -184, is the
	 * pivot's height. The beam's UV box is 2 × (256 + 32) = 576 by 32 + 16 = 48, so the hanger's
	 * UVs start at v 48.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Same origin as the standing frames; the hanger ends where their crossbeam's underside is.
		partdefinition.m_171599_("structure", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-248.0F, -256.0F, -16.0F, 256.0F, 16.0F, 32.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 48).m_171488_(-136.0F, -240.0F, -16.0F, 32.0F, 32.0F, 32.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-8.0F, 24.0F, 128.0F));

		return LayerDefinition.m_171565_(meshdefinition, 1024, 1024);
	}
}
