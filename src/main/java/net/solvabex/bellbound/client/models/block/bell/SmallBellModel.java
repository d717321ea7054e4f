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
 * A small bell: a 12-wide, 14-high body over a 16-wide, 4-high rim, 18 units in all.
 */
public class SmallBellModel extends AbstractBellModel {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("bellbound", "small_bell"), "small_bell_main");

	public SmallBellModel(ModelPart root) {
		super(root);
	}

	/**
	 * Model y grows downward, so the rim (y 14 to 18) is the lowest part. The pivot (-16, -2, 16)
	 * is the centre of the small frames, which span x -32 to 0 after their -8 offset. Its y is
	 * their beam's underside, -26 plus their 24. The body's UVs start at v 20 because the rim's UV
	 * box takes 16 + 4 rows.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The pivot is the top of the bell, under the middle of the frame's crossbeam, so the
		// swing rotations turn the bell about the point it hangs from.
		partdefinition.m_171599_("bell", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-8.0F, 14.0F, -8.0F, 16.0F, 4.0F, 16.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 20).m_171488_(-6.0F, 0.0F, -6.0F, 12.0F, 14.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-16.0F, -2.0F, 16.0F));

		// Laid out like the item's bell, so one 64x64 texture serves both.
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}
}
