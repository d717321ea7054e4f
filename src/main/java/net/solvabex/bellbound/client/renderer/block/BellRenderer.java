/*
 * Draws a bell block entity by picking the bell, frame, side and top models for the bell's size,
 * placing them by facing, and swinging the bell model with a decaying sine after a ring. It then
 * draws the frame, when the client setting allows, followed by the bell, using textures named
 * after the size and material strings. The sixteen models are built once in the constructor and
 * shared by every bell rendered, so m_6922_ sets both swing rotations on each call.
 * directionToRotation and moveFromDirection turn the facing into a turn and a shift, applied in
 * that order. m_142163_ supplies a distance bound padded by the largest bell size.
 */
package net.solvabex.bellbound.client.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import java.util.Objects;

import net.solvabex.bellbound.bell.BellSize;
import net.solvabex.bellbound.bell.BellStructurePosition;
import net.solvabex.bellbound.bell.BellSwingParameters;
import net.solvabex.bellbound.block.entity.BellCoreBlockEntity;
import net.solvabex.bellbound.client.BellboundClientParameters;
import net.solvabex.bellbound.client.models.IBellModel;
import net.solvabex.bellbound.client.models.IBellStructureModel;
import net.solvabex.bellbound.client.models.block.bell.LargeBellModel;
import net.solvabex.bellbound.client.models.block.bell.MediumBellModel;
import net.solvabex.bellbound.client.models.block.bell.SmallBellModel;
import net.solvabex.bellbound.client.models.block.bell.UltraBellModel;
import net.solvabex.bellbound.client.models.block.bell_structure.LargeBellStructureModel;
import net.solvabex.bellbound.client.models.block.bell_structure.MediumBellStructureModel;
import net.solvabex.bellbound.client.models.block.bell_structure.SmallBellStructureModel;
import net.solvabex.bellbound.client.models.block.bell_structure.UltraBellStructureModel;
import net.solvabex.bellbound.client.models.block.bell_structure.side.LargeBellStructureSide;
import net.solvabex.bellbound.client.models.block.bell_structure.side.MediumBellStructureSide;
import net.solvabex.bellbound.client.models.block.bell_structure.side.SmallBellStructureSide;
import net.solvabex.bellbound.client.models.block.bell_structure.side.UltraBellStructureSide;
import net.solvabex.bellbound.client.models.block.bell_structure.top.LargeBellStructureTop;
import net.solvabex.bellbound.client.models.block.bell_structure.top.MediumBellStructureTop;
import net.solvabex.bellbound.client.models.block.bell_structure.top.SmallBellStructureTop;
import net.solvabex.bellbound.client.models.block.bell_structure.top.UltraBellStructureTop;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;

public class
BellRenderer implements BlockEntityRenderer<BellCoreBlockEntity> {

    /**
     * One model per size for each of four kinds; m_6922_ uses this group for the frame when the
     * structure position is BOTTOM.
     */
    private final SmallBellStructureModel sbsm;
    private final MediumBellStructureModel mbsm;
    private final LargeBellStructureModel lbsm;
    private final UltraBellStructureModel ubsm;

    /**
     * Frames drawn when the structure position is TOP.
     */
    private final SmallBellStructureTop sbsmt;
    private final MediumBellStructureTop mbsmt;
    private final LargeBellStructureTop lbsmt;
    private final UltraBellStructureTop ubsmt;

    /**
     * Frames drawn for any structure position other than TOP or BOTTOM, including one whose name
     * does not match either.
     */
    private final SmallBellStructureSide sbsms;
    private final MediumBellStructureSide mbsms;
    private final LargeBellStructureSide lbsms;
    private final UltraBellStructureSide ubsms;

    /**
     * Bell models, whose X and Z rotations are rewritten on every render because each instance is
     * shared by all bells of its size.
     */
    private final SmallBellModel sbm;
    private final MediumBellModel mbm;
    private final LargeBellModel lbm;
    private final UltraBellModel ubm;

    /**
     * Each model is built from the part that context.m_173582_ gives for that model class's own
     * LAYER_LOCATION, once per renderer instance.
     */
    public BellRenderer(BlockEntityRendererProvider.Context context) {
        sbsm = new SmallBellStructureModel(context.m_173582_(SmallBellStructureModel.LAYER_LOCATION));
        sbsms = new SmallBellStructureSide(context.m_173582_(SmallBellStructureSide.LAYER_LOCATION));
        sbsmt = new SmallBellStructureTop(context.m_173582_(SmallBellStructureTop.LAYER_LOCATION));
        sbm = new SmallBellModel(context.m_173582_(SmallBellModel.LAYER_LOCATION));

        mbsm = new MediumBellStructureModel(context.m_173582_(MediumBellStructureModel.LAYER_LOCATION));
        mbsms = new MediumBellStructureSide(context.m_173582_(MediumBellStructureSide.LAYER_LOCATION));
        mbsmt = new MediumBellStructureTop(context.m_173582_(MediumBellStructureTop.LAYER_LOCATION));
        mbm = new MediumBellModel(context.m_173582_(MediumBellModel.LAYER_LOCATION));

        lbsm = new LargeBellStructureModel(context.m_173582_(LargeBellStructureModel.LAYER_LOCATION));
        lbsms = new LargeBellStructureSide(context.m_173582_(LargeBellStructureSide.LAYER_LOCATION));
        lbsmt = new LargeBellStructureTop(context.m_173582_(LargeBellStructureTop.LAYER_LOCATION));
        lbm = new LargeBellModel(context.m_173582_(LargeBellModel.LAYER_LOCATION));

        ubsm = new UltraBellStructureModel(context.m_173582_(UltraBellStructureModel.LAYER_LOCATION));
        ubsms = new UltraBellStructureSide(context.m_173582_(UltraBellStructureSide.LAYER_LOCATION));
        ubsmt = new UltraBellStructureTop(context.m_173582_(UltraBellStructureTop.LAYER_LOCATION));
        ubm = new UltraBellModel(context.m_173582_(UltraBellModel.LAYER_LOCATION));
    }

    @Override
    public void m_6922_(BellCoreBlockEntity be, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {

        // An unknown direction keeps the model unrotated, as NORTH does.
        Direction dir = Objects.requireNonNullElse(Direction.m_122402_(be.getDirection()), Direction.NORTH);

        poseStack.m_85836_();
        poseStack.m_85837_(0D, 1.5d, 0D);
        poseStack.m_252781_(Axis.f_252403_.m_252977_(180));

        // Turns by directionToRotation's angle for the facing (for example, EAST gives 270) before
        // moveFromDirection shifts the model.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(directionToRotation(dir)));

        // After rotating around the origin corner, the model would sit outside its blocks; this
        // shift brings the footprint back by the size in blocks. An unknown size is drawn as a
        // small bell, with its structure models and its swing.
        BellSize size = Objects.requireNonNullElse(BellSize.getFromName(be.getSize()), BellSize.SMALL);
        moveFromDirection(size, dir, poseStack);


        //Bell Models handling
        IBellModel bellModel = null;
        IBellStructureModel bellStructureModel = null;
        IBellStructureModel.ISide bellStructureSide = null;
        IBellStructureModel.ITop bellStructureTop = null;
        // Size is never null here because of the fallback above, and each branch must set all four
        // models, since bellModel is used below with no null check.
        switch (size) {
            case SMALL -> {
                bellModel = sbm;
                bellStructureModel = sbsm;
                bellStructureSide = sbsms;
                bellStructureTop = sbsmt;
            }
            case MEDIUM -> {
                bellModel = mbm;
                bellStructureModel = mbsm;
                bellStructureSide = mbsms;
                bellStructureTop = mbsmt;
            }
            case LARGE -> {
                bellModel = lbm;
                bellStructureModel = lbsm;
                bellStructureSide = lbsms;
                bellStructureTop = lbsmt;
            }
            case ULTRA -> {
                bellModel = ubm;
                bellStructureModel = ubsm;
                bellStructureSide = ubsms;
                bellStructureTop = ubsmt;
            }
        }

        // Animation handler, accessing the swing parameters from BellSize
        float angle = 0f;
        // The swing needs both strings to parse as directions; otherwise the else branch zeroes
        // the rotations.
        if (Direction.m_122402_(be.getHitSide()) != null && Direction.m_122402_(be.getDirection()) != null) {
            boolean isOnXAxis = be.isOnXAxis();

            boolean side;
            // On the X axis the ring direction is inverted, so the sign of the swing depends on
            // both the axis and getRingDirection.
            if (isOnXAxis) {
                side = !be.getRingDirection();
            } else {
                side = be.getRingDirection();
            }

            // Without a level, or with a negative lastRingTick, angle stays 0 and the bell is
            // drawn upright.
            if (be.m_58904_() != null && be.lastRingTick >= 0) {
                // Ticks since the ring plus the partial tick, so the swing moves smoothly between
                // ticks; game time 1003, lastRingTick 1000 and partialTick 0.5 give t = 3.5.
                float t = (be.m_58904_().m_46467_() - be.lastRingTick) + partialTick;

                BellSwingParameters swingParams = size.getSwingParams();

                // A sine scaled by exponential decay: it is 0 at t = 0, oscillates at swingSpeed
                // and fades faster for a larger swingDuration. With startIntensity 0.5, swingSpeed
                // 0.5 and swingDuration 0.1 at t = 3, this is 0.5 × sin(1.5) × e^-0.3 ≈ 0.5 ×
                // 0.997 × 0.741 ≈ 0.37.
                float amplitude = (float) (swingParams.startIntensity() * Math.sin(t * swingParams.swingSpeed()) * Math.exp(-t * swingParams.swingDuration()));
                angle = (side ? 1f : -1f) * amplitude;
            }

            // The other rotation is cleared because the shared model may still hold an angle from
            // a bell on the other axis.
            if (isOnXAxis) {
                bellModel.setXRot(angle);
                bellModel.setZRot(0);
            } else {
                bellModel.setZRot(angle);
                bellModel.setXRot(0);
            }
        } else {
            // Without a hit side the bell hangs still, whatever angle another bell left.
            bellModel.setXRot(0);
            bellModel.setZRot(0);
        }

        //Bell Structure handling
        BellStructurePosition structurePos = BellStructurePosition.getFromName(be.getStructurePos());

        if (!BellboundClientParameters.getInstance().shouldRenderBellStructure()) {
            // With the client parameter off, the frame is left out and only the bell is drawn.
        } else if (structurePos == BellStructurePosition.TOP) {
            // Texture paths use the raw getSize() string, not the fallback size, so after an
            // unknown size the small models still look up a texture under that unknown name.
            VertexConsumer vc = buffer.m_6299_(RenderType.m_110452_(
                            ResourceLocation.fromNamespaceAndPath("bellbound", "textures/block/bell/structures/top/" + be.getSize() + "_bell_structure_top.png")
            ));
            bellStructureTop.render(poseStack, vc, packedLight, packedOverlay, 1f, 1f, 1f, 1f);
        } else {
            // BOTTOM and side frames share one texture per size; the size string "small" gives
            // textures/block/bell/structures/small_bell_structure.png.
            VertexConsumer vc = buffer.m_6299_(RenderType.m_110452_(
                    ResourceLocation.fromNamespaceAndPath("bellbound", "textures/block/bell/structures/" + be.getSize() + "_bell_structure.png")
            ));
            // The model is chosen here, after the shared texture, so BOTTOM and the side frame
            // differ only in geometry.
            if (structurePos == BellStructurePosition.BOTTOM) {
                bellStructureModel.render(poseStack, vc, packedLight, packedOverlay, 1f, 1f, 1f, 1f);
            } else {
                bellStructureSide.render(poseStack, vc, packedLight, packedOverlay, 1f, 1f, 1f, 1f);
            }
        }

        //Bell handling
        VertexConsumer vc = buffer.m_6299_(RenderType.m_110452_(
                ResourceLocation.fromNamespaceAndPath("bellbound", "textures/block/bell/" + be.getSize() + "/" + be.getMaterial() + "_bell.png")
        ));
        // The bell is drawn after the frame with the same pose, and its swing is set only on the
        // bell model's rotations, so the frame stays still. Size "medium" and material "iron" give
        // textures/block/bell/medium/iron_bell.png.
        bellModel.render(poseStack, vc, packedLight, packedOverlay, 1f, 1f, 1f, 1f);

        poseStack.m_85849_();
    }


    private int lastRenderDistance = -1;

    @Override
    public int m_142163_() {
        int current = Minecraft.m_91087_().f_91066_.m_193772_();


        if (current != lastRenderDistance) {
            lastRenderDistance = current;
        }

        // The option value is scaled by 16 and padded by the largest bell's size in blocks; 12
        // with a largest size of 3 blocks returns 12 × 16 + 3 = 195.
        return (current * 16) + BellSize.LARGEST_SIZE.getSizeInBlocks();
    }

    /**
     * Degrees for the facing: NORTH and any non-horizontal direction give 0, WEST 90, SOUTH 180
     * and EAST 270.
     */
    public int directionToRotation(Direction dir) {
        return switch (dir) {
            case EAST -> 270;
            case SOUTH -> 180;
            case WEST -> 90;
            default -> 0;
        };
    }

    /**
     * Shift in blocks, applied after the turn; NORTH and any other direction leave the stack as it
     * is. For a size of 2 blocks, EAST shifts by (2, 0, 0), SOUTH by (2, 0, -2) and WEST by (0, 0,
     * -2).
     */
    public void moveFromDirection(BellSize size, Direction dir, PoseStack stack) {
        switch (dir) {
            case EAST -> stack.m_252880_(size.getSizeInBlocks(), 0, 0);
            case SOUTH -> stack.m_252880_(size.getSizeInBlocks(), 0, -size.getSizeInBlocks());
            case WEST -> stack.m_252880_(0, 0, -size.getSizeInBlocks());
            default -> {
            }
        }
    }
}
