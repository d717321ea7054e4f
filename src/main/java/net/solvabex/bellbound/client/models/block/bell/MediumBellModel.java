package net.solvabex.bellbound.client.models.block.bell;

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
 * A medium bell: a 24-wide, 28-high body over a 32-wide, 8-high rim, 36 units in all.
 */
public class MediumBellModel extends AbstractBellModel {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("bellbound", "medium_bell"), "medium_bell_main");

	public MediumBellModel(ModelPart root) {
		super(root);
	}

	/**
	 * Model y grows downward, so the rim (y 28 to 36) is the lowest part. The pivot (-32, -28, 32)
	 * is the centre of the medium frames, which span x -64 to 0 after their -8 offset. Its y is
	 * their arm's underside, -52 plus their 24. The body's UVs start at v 40 because the rim's UV
	 * box takes 32 + 8 rows.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The pivot is the top of the bell, under the middle of the frame's crossbeam, so the
		// swing rotations turn the bell about the point it hangs from.
		partdefinition.m_171599_("bell", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-16.0F, 28.0F, -16.0F, 32.0F, 8.0F, 32.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 40).m_171488_(-12.0F, 0.0F, -12.0F, 24.0F, 28.0F, 24.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-32.0F, -28.0F, 32.0F));

		// Laid out like the item's bell, so one 128x128 texture serves both.
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}
}
