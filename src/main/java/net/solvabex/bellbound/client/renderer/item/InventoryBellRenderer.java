/*
 * Draws a bell item by writing quads straight into a buffer rather than using a baked model. Two
 * shared instances exist: one takes its texture from the stack's BellAttrib size and material
 * strings, the other always uses a fixed blueprint texture. The render method sets up the pose and
 * picks a vertex consumer, then emits twelve box faces through putQuad. putQuad orders four
 * corners by the plane the face lies in and passes each corner to putVertex.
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

public class InventoryBellRenderer extends BlockEntityWithoutLevelRenderer {
    /**
     * Built when the class loads, so this calls into the running client then; both shared
     * instances take the client's block-entity dispatcher and entity model set.
     */
    public static final InventoryBellRenderer DEFAULT = new InventoryBellRenderer(
            Minecraft.m_91087_().m_167982_(),
            Minecraft.m_91087_().m_167973_(),
            false
    );
    public static final InventoryBellRenderer BLUEPRINT = new InventoryBellRenderer(
            Minecraft.m_91087_().m_167982_(),
            Minecraft.m_91087_().m_167973_(),
            true
    );
    /**
     * When true, the stack's tag is never read and the blueprint texture is used, so a blueprint
     * draws even for a stack with no bell data.
     */
    public final boolean isBlueprint;

    public InventoryBellRenderer(BlockEntityRenderDispatcher dispatcher, EntityModelSet entityModels, boolean isBlueprint) {
        super(dispatcher, entityModels);
        this.isBlueprint = isBlueprint;
    }

    @Override
    public void m_108829_(ItemStack itemStack, ItemDisplayContext displayContext, PoseStack poseStack, MultiBufferSource multiBufferSource, int light, int overlay) {
        // The pose pushed here is popped at the end, so the transforms below do not leak into
        // later draws, even when nothing gets drawn.
        poseStack.m_85836_();
        boolean leftHanded = displayContext == ItemDisplayContext.FIRST_PERSON_LEFT_HAND || displayContext == ItemDisplayContext.THIRD_PERSON_LEFT_HAND;
        // Moving to the block centre, applying the display transform and then moving back makes
        // rotations and scales pivot around the middle of the unit cube rather than its corner;
        // the left-hand flag lets the transform mirror for left-hand contexts.
        poseStack.m_252880_(0.5F, 0.5F, 0.5F);
        SimpleBakingContext.BELL_TRANSFORMS.m_269404_(displayContext).m_111763_(leftHanded, poseStack);
        poseStack.m_85837_(-0.5, -0.5, -0.5);

        VertexConsumer vertexConsumer = null;
        if (!this.isBlueprint) {
            // Read without creating, so drawing leaves a stack without a tag as it was.
            CompoundTag tag = itemStack.m_41783_();
            // BellAttrib and both of its Size and Material strings must be present; otherwise
            // vertexConsumer stays null and the stack draws nothing. The strings go into the path
            // unchanged, so Size "s" and Material "m" give
            // bellbound:textures/block/bell/s/m_bell.png.
            if (tag != null && tag.m_128441_("BellAttrib")) {
                CompoundTag compoundTag = tag.m_128469_("BellAttrib");
                if (compoundTag.m_128441_("Size") && compoundTag.m_128441_("Material")) {
                    String size = compoundTag.m_128461_("Size");
                    String material = compoundTag.m_128461_("Material");
                    ResourceLocation resourceLocation = ResourceLocation.fromNamespaceAndPath("bellbound", "textures/block/bell/" + size + "/" + material + "_bell.png");
                    vertexConsumer = multiBufferSource.m_6299_(RenderType.m_110452_(resourceLocation));
                }
            }
        }
        else vertexConsumer = multiBufferSource.m_6299_(RenderType.m_110452_(ResourceLocation.fromNamespaceAndPath("bellbound", "textures/item/blueprint_bell.png")));

        PoseStack.Pose pose = poseStack.m_85850_();
        // Full brightness when drawn in the GUI
        int finalLight = displayContext == ItemDisplayContext.GUI ? (15 << 20) | (15 << 4) : light;

        if (vertexConsumer != null) {
            // Bell body
            putQuad(vertexConsumer, pose, 0.125F, 0.25F, 0.125F, 0.875F, 1.125F, 0.125F, 0.0F, 0.5F, 0.1875F, 0.71875F, overlay, finalLight, 0.0F, 0.0F, -1.0F);
            putQuad(vertexConsumer, pose, 0.875F, 0.25F, 0.125F, 0.875F, 1.125F, 0.875F, 0.1875F, 0.5F, 0.375F, 0.71875F, overlay, finalLight, 1.0F, 0.0F, 0.0F);
            putQuad(vertexConsumer, pose, 0.875F, 0.25F, 0.875F, 0.125F, 1.125F, 0.875F, 0.375F, 0.5F, 0.5625F, 0.71875F, overlay, finalLight, 0.0F, 0.0F, 1.0F);
            putQuad(vertexConsumer, pose, 0.125F, 0.25F, 0.875F, 0.125F, 1.125F, 0.125F, 0.5625F, 0.5F, 0.75F, 0.71875F, overlay, finalLight, -1.0F, 0.0F, 0.0F);
            putQuad(vertexConsumer, pose, 0.875F, 0.25F, 0.125F, 0.125F, 0.25F, 0.875F, 0.1875F, 0.3125F, 0.375F, 0.5F, overlay, finalLight, 0.0F, -1.0F, 0.0F);
            putQuad(vertexConsumer, pose, 0.875F, 1.125F, 0.875F, 0.125F, 1.125F, 0.125F, 0.375F, 0.3125F, 0.5625F, 0.5F, overlay, finalLight, 0.0F, 1.0F, 0.0F);

            // Bell rim
            putQuad(vertexConsumer, pose, 0.0F, 0.0F, 0.0F, 1.0F, 0.25F, 0.0F, 1.0F, 0.25F, 0.75F, 0.3125F, overlay, finalLight, 0.0F, 0.0F, -1.0F);
            putQuad(vertexConsumer, pose, 1.0F, 0.0F, 0.0F, 1.0F, 0.25F, 1.0F, 0.25F, 0.25F, 0.0F, 0.3125F, overlay, finalLight, 1.0F, 0.0F, 0.0F);
            putQuad(vertexConsumer, pose, 1.0F, 0.0F, 1.0F, 0.0F, 0.25F, 1.0F, 0.75F, 0.25F, 0.5F, 0.3125F, overlay, finalLight, 0.0F, 0.0F, 1.0F);
            putQuad(vertexConsumer, pose, 0.0F, 0.0F, 1.0F, 0.0F, 0.25F, 0.0F, 0.5F, 0.25F, 0.25F, 0.3125F, overlay, finalLight, -1.0F, 0.0F, 0.0F);
            putQuad(vertexConsumer, pose, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.25F, 0.0F, 0.5F, 0.25F, overlay, finalLight, 0.0F, -1.0F, 0.0F);
            putQuad(vertexConsumer, pose, 1.0F, 0.25F, 1.0F, 0.0F, 0.25F, 0.0F, 0.25F, 0.0F, 0.5F, 0.25F, overlay, finalLight, 0.0F, 1.0F, 0.0F);
        }
        poseStack.m_85849_();
    }

    /**
     * The plane test picks which coordinates vary. Equal y gives a horizontal face over x and z,
     * equal x a face over y and z, equal z a face over x and y, and anything else a sloped face
     * from (x1,y1,z1) to (x2,y2,z2). The first corner always gets (minU, maxV). Example: the
     * body's +x face has x1 = x2 = 0.875, so it takes the second branch with corners at y 0.25,
     * 1.125, 1.125 and 0.25.
     */
    public static void putQuad(VertexConsumer vertexConsumer, PoseStack.Pose pose, float x1, float y1, float z1, float x2, float y2, float z2, float minU, float minV, float maxU, float maxV, int overlay, int light, float normalX, float normalY, float normalZ) {
        RGBAColor rgba = new RGBAColor(255, 255, 255, 255);
        if (y1 == y2) {
            putVertex(vertexConsumer, pose, x1, y1, z1, rgba, minU, maxV, overlay, light, normalX, normalY, normalZ);
            putVertex(vertexConsumer, pose, x1, y1, z2, rgba, minU, minV, overlay, light, normalX, normalY, normalZ);
            putVertex(vertexConsumer, pose, x2, y1, z2, rgba, maxU, minV, overlay, light, normalX, normalY, normalZ);
            putVertex(vertexConsumer, pose, x2, y1, z1, rgba, maxU, maxV, overlay, light, normalX, normalY, normalZ);
        } else if (x1 == x2) {
            putVertex(vertexConsumer, pose, x1, y1, z1, rgba, minU, maxV, overlay, light, normalX, normalY, normalZ);
            putVertex(vertexConsumer, pose, x1, y2, z1, rgba, minU, minV, overlay, light, normalX, normalY, normalZ);
            putVertex(vertexConsumer, pose, x1, y2, z2, rgba, maxU, minV, overlay, light, normalX, normalY, normalZ);
            putVertex(vertexConsumer, pose, x1, y1, z2, rgba, maxU, maxV, overlay, light, normalX, normalY, normalZ);
        } else if (z1 == z2) {
            putVertex(vertexConsumer, pose, x1, y1, z1, rgba, minU, maxV, overlay, light, normalX, normalY, normalZ);
            putVertex(vertexConsumer, pose, x1, y2, z1, rgba, minU, minV, overlay, light, normalX, normalY, normalZ);
            putVertex(vertexConsumer, pose, x2, y2, z1, rgba, maxU, minV, overlay, light, normalX, normalY, normalZ);
            putVertex(vertexConsumer, pose, x2, y1, z1, rgba, maxU, maxV, overlay, light, normalX, normalY, normalZ);
        } else {
            putVertex(vertexConsumer, pose, x1, y1, z1, rgba, minU, maxV, overlay, light, normalX, normalY, normalZ);
            putVertex(vertexConsumer, pose, x1, y2, z2, rgba, minU, minV, overlay, light, normalX, normalY, normalZ);
            putVertex(vertexConsumer, pose, x2, y2, z2, rgba, maxU, minV, overlay, light, normalX, normalY, normalZ);
            putVertex(vertexConsumer, pose, x2, y1, z1, rgba, maxU, maxV, overlay, light, normalX, normalY, normalZ);
        }
    }

    public static void putVertex(VertexConsumer vertexConsumer, PoseStack.Pose pose, float x, float y, float z, RGBAColor rgbaColor, float u, float v, int overlay, int light, float normalX, float normalY, float normalZ) {
        // The position goes through the pose matrix and the normal through its normal matrix, so
        // the quad follows the transforms set in the render method; the final call closes the
        // vertex.
        vertexConsumer.m_252986_(pose.m_252922_(), x, y, z).m_85950_(rgbaColor.getR(), rgbaColor.getG(), rgbaColor.getB(), rgbaColor.getA()).m_7421_(u, v).m_86008_(overlay).m_85969_(light).m_252939_(pose.m_252943_(), normalX, normalY, normalZ).m_5752_();
    }
}
