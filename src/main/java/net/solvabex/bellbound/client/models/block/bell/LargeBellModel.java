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
 * A large bell: a 48-wide, 56-high body over a 64-wide, 16-high rim, 72 units in all.
 */
public class LargeBellModel extends AbstractBellModel {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("bellbound", "large_bell"), "large_bell_main");

	public LargeBellModel(ModelPart root) {
		super(root);
	}

	/**
	 * Model y grows downward, so the rim (y 56 to 72) is the lowest part. The pivot (-64, -80, 64)
	 * is the centre of the large frames, which span x -128 to 0 after their -8 offset. Its y is
	 * their arm's underside, -104 plus their 24. The body's UVs start at v 80 because the rim's UV
	 * box takes 64 + 16 rows.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The pivot is the top of the bell, under the middle of the frame's crossbeam, so the
		// swing rotations turn the bell about the point it hangs from.
		partdefinition.m_171599_("bell", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-32.0F, 56.0F, -32.0F, 64.0F, 16.0F, 64.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 80).m_171488_(-24.0F, 0.0F, -24.0F, 48.0F, 56.0F, 48.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-64.0F, -80.0F, 64.0F));

		// Laid out like the item's bell, so one 256x256 texture serves both.
		return LayerDefinition.m_171565_(meshdefinition, 256, 256);
	}
}
