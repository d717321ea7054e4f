/*
 * Draws a bell plate item as a flat box one block wide, one block deep and a quarter block tall,
 * textured from the item's stored material or from a single blueprint texture. m_108829_ applies
 * the per-context display transform from SimpleBakingContext.BELL_PLATE_TRANSFORMS, picks the
 * texture and emits six quads through putQuad. putQuad orders four corners from two opposite ones
 * and hands each corner to putVertex. The two shared instances, DEFAULT and BLUEPRINT, differ only
 * in which texture rule they use.
 */
package net.solvabex.bellbound.client.renderer.item;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.solvabex.bellbound.client.renderer.RGBAColor;
import net.solvabex.bellbound.client.renderer.SimpleBakingContext;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class BellPlateRenderer extends BlockEntityWithoutLevelRenderer {
    /**
     * Both instances are created when the class is initialised, from values read through
     * Minecraft.m_91087_().
     */
    public static final BellPlateRenderer DEFAULT = new BellPlateRenderer(Minecraft.m_91087_().m_167982_(), Minecraft.m_91087_().m_167973_(), false);
    public static final BellPlateRenderer BLUEPRINT = new BellPlateRenderer(Minecraft.m_91087_().m_167982_(), Minecraft.m_91087_().m_167973_(), true);
    /**
     * When true, the stack's tag is ignored and the blueprint texture is always used.
     */
    public final boolean isBlueprint;

    public BellPlateRenderer(BlockEntityRenderDispatcher blockEntityRenderDispatcher, EntityModelSet entityModelSet, boolean isBlueprint) {
        super(blockEntityRenderDispatcher, entityModelSet);
        this.isBlueprint = isBlueprint;
    }

    @Override
    public void m_108829_(ItemStack stack, ItemDisplayContext displayContext, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {
        poseStack.m_85836_();
        boolean leftHanded = (displayContext == ItemDisplayContext.FIRST_PERSON_LEFT_HAND) || (displayContext == ItemDisplayContext.THIRD_PERSON_LEFT_HAND);
        // The +0.5 and -0.5 offsets around the display transform make it act about the centre of
        // the unit cube rather than its corner.
        poseStack.m_252880_(0.5F, 0.5F, 0.5F);

        SimpleBakingContext.BELL_PLATE_TRANSFORMS.m_269404_(displayContext).m_111763_(leftHanded, poseStack);
        poseStack.m_85837_(-0.5, -0.5, -0.5);

        VertexConsumer vc = null;

        if (!isBlueprint) {
            // A plate is drawn only if the stack tag holds a BellAttrib compound that has
            // Material; Material "iron" gives textures/item/plates/iron_bell_plate.png. Otherwise
            // vc stays null and no quads are emitted.
            CompoundTag tag = stack.m_41783_();
            if (tag != null && tag.m_128441_("BellAttrib")) {
                CompoundTag bellAttrib = tag.m_128469_("BellAttrib");
                if (bellAttrib.m_128441_("Material")) {
                    String material = bellAttrib.m_128461_("Material");
                     vc = buffer.m_6299_(RenderType.m_110452_(
                            ResourceLocation.fromNamespaceAndPath("bellbound", "textures/item/plates/" + material + "_bell_plate.png")
                    ));

                }
            }
        } else {
            vc = buffer.m_6299_(RenderType.m_110452_(
                    ResourceLocation.fromNamespaceAndPath("bellbound", "textures/item/plates/bell_plate_blueprint.png")
            ));
        }

        PoseStack.Pose pose = poseStack.m_85850_();

        // In the GUI context a fixed packed light value replaces the incoming one, so the icon
        // ignores the light it is given.
        final int final_light = displayContext == ItemDisplayContext.GUI ? 15728880 : packedLight;

        // Sides span a full block edge and the 0.25 height, with U from 0 to 0.5 and V from 0.5 to
        // 0.625. That is 0.5 of the texture per block on both axes (0.125 over 0.25 high), so the
        // sides share one scale.
        if (vc != null) {
        // Vertical side faces
            putQuad(
                    vc, pose, 0f, 0f, 0f, 1f, 0.25f, 0f,
                    0f, .5f, .5f, 0.625f,
                    packedOverlay, final_light, 0.0F, 0.0F, -1.0F
            );
            // Corners (1,0,0) and (1,0.25,1) share x, so this face takes putQuad's x-constant
            // branch, while the next one shares z.
            putQuad(
                    vc, pose, 1f, 0f, 0f, 1f, 0.25f, 1f,
                    0f, .5f, .5f, 0.625f,
                    packedOverlay, final_light, 1.0F, 0.0F, 0.0F
            );
            putQuad(
                    vc, pose, 1f, 0f, 1f, 0f, 0.25f, 1f,
                    0f, .5f, .5f, 0.625f,
                    packedOverlay, final_light, 0.0F, 0.0F, 1.0F
            );
            putQuad(
                    vc, pose, 0f, 0f, 1f, 0f, 0.25f, 0f,
                    0f, .5f, .5f, 0.625f,
                    packedOverlay, final_light, -1.0F, 0.0F, 0.0F
            );
        // Bottom and top faces
            putQuad(
                    vc, pose, 1f, 0f, 0f, 0f, 0f, 1f,
                    0f, 0f, .5f, 0.5f,
                    packedOverlay, final_light, 0.0F, -1.0F, 0.0F
            );

            // The top sits at y 0.25 and uses the same square 0 to 0.5 texture region as the
            // bottom; both corner pairs differ in x and z, so putQuad takes its flat-in-y branch
            // for each.
            putQuad(
                    vc, pose, 1f, .25f, 1f, 0f, .25f, 0f,
                    0f, 0f, .5f, 0.5f,
                    packedOverlay, final_light, 0.0F, 1.0F, 0.0F
            );
        }

        poseStack.m_85849_();
    }

    /**
     * Builds a quad from two opposite corners by finding the axis they agree on, checking y, then
     * x, then z, so a pair flat on two axes takes the first match. Corners that share no axis give
     * a slanted quad from (x0,y0,z0) to (x1,y1,z1). In every branch the first vertex gets (uMin,
     * vMax) and the order runs around the quad, with vMin on the y1 or z1 edge.
     */
    public static void putQuad(VertexConsumer buffer, PoseStack.Pose pose, float x0, float y0, float z0, float x1, float y1, float z1, float uMin, float vMin, float uMax, float vMax, int overlay, int packedLight, float nX, float nY, float nZ) {
        // Colour is opaque white on every vertex.
        RGBAColor color = new RGBAColor(255, 255, 255, 255);

        if (y0 == y1) {
            putVertex(buffer, pose, x0, y0, z0, color, uMin, vMax, overlay, packedLight, nX, nY, nZ);
            putVertex(buffer, pose, x0, y0, z1, color, uMin, vMin, overlay, packedLight, nX, nY, nZ);
            putVertex(buffer, pose, x1, y0, z1, color, uMax, vMin, overlay, packedLight, nX, nY, nZ);
            putVertex(buffer, pose, x1, y0, z0, color, uMax, vMax, overlay, packedLight, nX, nY, nZ);
        } else if (x0 == x1) {
            putVertex(buffer, pose, x0, y0, z0, color, uMin, vMax, overlay, packedLight, nX, nY, nZ);
            putVertex(buffer, pose, x0, y1, z0, color, uMin, vMin, overlay, packedLight, nX, nY, nZ);
            putVertex(buffer, pose, x0, y1, z1, color, uMax, vMin, overlay, packedLight, nX, nY, nZ);
            putVertex(buffer, pose, x0, y0, z1, color, uMax, vMax, overlay, packedLight, nX, nY, nZ);
        } else if (z0 == z1) {
            // The north side, (0,0,0) to (1,0.25,0), lands here and yields (0,0,0), (0,0.25,0),
            // (1,0.25,0), (1,0,0).
            putVertex(buffer, pose, x0, y0, z0, color, uMin, vMax, overlay, packedLight, nX, nY, nZ);
            putVertex(buffer, pose, x0, y1, z0, color, uMin, vMin, overlay, packedLight, nX, nY, nZ);
            putVertex(buffer, pose, x1, y1, z0, color, uMax, vMin, overlay, packedLight, nX, nY, nZ);
            putVertex(buffer, pose, x1, y0, z0, color, uMax, vMax, overlay, packedLight, nX, nY, nZ);
        } else {
            putVertex(buffer, pose, x0, y0, z0, color, uMin, vMax, overlay, packedLight, nX, nY, nZ);
            putVertex(buffer, pose, x0, y1, z1, color, uMin, vMin, overlay, packedLight, nX, nY, nZ);
            putVertex(buffer, pose, x1, y1, z1, color, uMax, vMin, overlay, packedLight, nX, nY, nZ);
            putVertex(buffer, pose, x1, y0, z0, color, uMax, vMax, overlay, packedLight, nX, nY, nZ);
        }
    }

    /**
     * Position and normal are passed with the pose's two matrices so the quad follows the
     * transforms set in m_108829_; colour, UV, overlay and light go through as given.
     */
    public static void putVertex(VertexConsumer buffer, PoseStack.Pose pose, float x, float y, float z, RGBAColor color, float u, float v, int overlay, int packedLight, float nX, float nY, float nZ) {
        buffer.m_252986_(pose.m_252922_(), x, y, z)
                .m_85950_(color.getR(), color.getG(), color.getB(), color.getA())
                .m_7421_(u, v)
                .m_86008_(overlay)
                .m_85969_(packedLight)
                .m_252939_(pose.m_252943_(), nX, nY, nZ)
                .m_5752_();
    }
}
