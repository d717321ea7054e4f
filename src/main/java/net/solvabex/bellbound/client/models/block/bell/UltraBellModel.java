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
 * An ultra bell: a 96-wide, 112-high body over a 128-wide, 32-high rim, 144 units in all.
 */
public class UltraBellModel extends AbstractBellModel {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("bellbound", "ultra_bell"), "ultra_bell_main");

	public UltraBellModel(ModelPart root) {
		super(root);
	}

	/**
	 * Model y grows downward, so the rim (y 112 to 144) is the lowest part. The pivot (-128, -184,
	 * 128) is the centre of the ultra frames, which span x -256 to 0 after their -8 offset. Its y
	 * is their arm's underside, -208 plus their 24. The body's UVs start at v 160 because the
	 * rim's UV box takes 128 + 32 rows.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The pivot is the top of the bell, under the middle of the frame's crossbeam, so the
		// swing rotations turn the bell about the point it hangs from.
		partdefinition.m_171599_("bell", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-64.0F, 112.0F, -64.0F, 128.0F, 32.0F, 128.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 160).m_171488_(-48.0F, 0.0F, -48.0F, 96.0F, 112.0F, 96.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-128.0F, -184.0F, 128.0F));

		// Laid out like the item's bell, so one 512x512 texture serves both.
		return LayerDefinition.m_171565_(meshdefinition, 512, 512);
	}
}
