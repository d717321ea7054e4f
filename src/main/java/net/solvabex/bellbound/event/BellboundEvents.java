/*
 * Client handlers draw a wireframe placement preview box while the local player holds a stack
 * whose tag has a "BellAttrib" compound with a "Size" entry. The box eases toward a target
 * position that can be locked in place, and it is coloured by a delayed scan of the cells it
 * covers. Other handlers switch DeafeningClientState on DEAFENING effect events for the local
 * player and on log in/out, play ModSounds.DEAFEN on client ticks, and open a warning screen once
 * per session when Config allows it. Mod-bus handlers register the menu screen, the key mapping,
 * the block entity renderer and the model layer definitions. onKeyInput and onRenderLevel share
 * the static lock flag, so the key toggles what the next rendered frame does.
 */
package net.solvabex.bellbound.event;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.solvabex.bellbound.Config;
import net.solvabex.bellbound.bell.BellSize;
import net.solvabex.bellbound.client.Keybindings;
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
import net.solvabex.bellbound.client.renderer.Cube;
import net.solvabex.bellbound.client.renderer.RGBAColor;
import net.solvabex.bellbound.client.renderer.block.BellRenderer;
import net.solvabex.bellbound.commands.BellboundClientCommand;
import net.solvabex.bellbound.commands.BellboundCommand;
import net.solvabex.bellbound.effects.DeafeningClientState;
import net.solvabex.bellbound.init.ModBlockEntity;
import net.solvabex.bellbound.init.ModEffects;
import net.solvabex.bellbound.init.ModMenuTypes;
import net.solvabex.bellbound.init.ModSounds;
import net.solvabex.bellbound.screen.BellboundWarningScreen;
import net.solvabex.bellbound.screen.BlueprintCraftingTableScreen;
import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterClientCommandsEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * Holds no instance state; it only groups nested subscriber classes and two static fields that the
 * client handlers read and write.
 */
public class BellboundEvents {

    /**
     * Preview edge length in blocks. onRenderLevel overwrites it from the held stack's BellSize
     * before each use, so 4 is only the value before the first preview.
     */
    public static int bellSize = 4;
    public static boolean shouldRenderBellPlacing = true;

    /**
     * Subscribers on the default Forge event bus, split by the side they load on.
     */
    public static class ForgeEvent {

        /**
         * Loaded only on the client, so the rendering and Minecraft calls below never run on a
         * dedicated server.
         */
        @Mod.EventBusSubscriber(modid = "bellbound", value = Dist.CLIENT)
        public static class ClientEvent {

            /**
             * While true, the preview stays at fixedPos even when f_91077_ is not a
             * BlockHitResult, and fixedPos is frozen. onRenderLevel clears it whenever the held
             * stack stops qualifying.
             */
            private static boolean placingPreviewLocked = false;
            /**
             * Min corner of the preview cube after the face offset; also the origin of the
             * occupancy scan over fixedPos plus (0..bellSize-1) on each axis.
             */
            private static BlockPos fixedPos;
            /**
             * Last hit face, kept so a locked preview can be rebuilt without a current
             * BlockHitResult.
             */
            private static Direction fixedDir;
            /**
             * Result of the most recent occupancy scan; false as soon as any cell fails the
             * m_46859_ test, and it picks the failure colour.
             */
            public static boolean canPlace = true;
            /**
             * Phase fed to sinBetween for the pulse. It grows 0.0625 per animation step, or
             * 0.015625 while locked, so a locked box pulses four times slower.
             */
            private static float lastLight = 0;
            /**
             * Time of the last animation step in ms; steps run at most once per 10 ms.
             */
            private static long lastMilis = 0;
            /**
             * Smoothed drawn position that eases toward fixedPos; null until the first animation
             * step snaps it there.
             */
            private static Vec3 currentCubePos = null;
            /**
             * fixedPos seen at the previous animation step; a difference means the target moved.
             */
            private static BlockPos lastPos = null;
            /**
             * Time in ms before which the scan is deferred and the waiting colour is shown; set
             * 300 ms ahead on every target move.
             */
            private static long checkCountDown = 0;
            /**
             * Makes the scan run once per settled target instead of every frame.
             */
            private static boolean checked = false;

            /**
             * Draws the preview once per frame. Resolve the held bell tag, pick the target from
             * the hit result or the lock, offset it by face, scan once it has settled, then draw
             * the eased cube.
             */
            @SubscribeEvent
            public static void onRenderLevel(RenderLevelStageEvent event) {
                // The event fires for several stages per frame; filtering to one stage keeps the
                // cube from being drawn more than once.
                if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS) return;
                Minecraft mc = Minecraft.m_91087_();
                PoseStack poseStack = event.getPoseStack();
                Camera camera = mc.f_91063_.m_109153_();
                Vec3 camPos = camera.m_90583_();

                // Either tag can be null, so every check below tests it for null before reading
                // "BellAttrib".
                CompoundTag mainHandTag = mc.f_91074_.m_21205_().m_41783_();
                CompoundTag offHandTag = mc.f_91074_.m_21206_().m_41783_();
                if ((!(mc.f_91074_.m_21205_().m_41720_()).equals(Items.f_41852_) && mainHandTag != null && mainHandTag.m_128441_("BellAttrib"))
                        || (!(mc.f_91074_.m_21206_().m_41720_()).equals(Items.f_41852_) && offHandTag != null && offHandTag.m_128441_("BellAttrib"))) {
                    CompoundTag bellTag = null;
                    if (!(mc.f_91074_.m_21205_().m_41720_()).equals(Items.f_41852_) && mainHandTag != null && mainHandTag.m_128441_("BellAttrib"))
                        bellTag = mc.f_91074_.m_21205_().m_41783_().m_128469_("BellAttrib");
                    else
                        bellTag = mc.f_91074_.m_21206_().m_41783_().m_128469_("BellAttrib");
                    // A bell tag with no Size cannot give a cube size, so the lock is dropped as
                    // well.
                    if (!bellTag.m_128441_("Size")) {
                        placingPreviewLocked = false;
                        return;
                    }
                    // Without a block hit and without a lock there is no position, so nothing is
                    // drawn and the lock flag stays false.
                    if (mc.f_91077_ instanceof BlockHitResult || placingPreviewLocked) {
                        BellSize bs = BellSize.getFromName(bellTag.m_128461_("Size"));
                        // An unrecognised size name is treated like a missing one: the lock is
                        // cleared and nothing is drawn.
                        if (bs == null) {
                            placingPreviewLocked = false;
                            return;
                        }
                        bellSize = bs.getSizeInBlocks();
                        Direction hitDir;
                        BlockPos pos;
                        if (mc.f_91077_ instanceof BlockHitResult h) {
                            hitDir = h.m_82434_();
                            pos = h.m_82425_();
                            fixedDir = hitDir;
                        } else if (placingPreviewLocked) {
                            hitDir = fixedDir;
                            pos = fixedPos;
                        } else {
                            hitDir = null;
                            pos = null;
                        }
                        // Guards the unlocked path against an absent world and keeps a locked
                        // preview from running before fixedPos was ever set.
                        if (pos == null || mc.f_91073_ == null) return;
                        // When the hit position passes m_46859_ and nothing is locked, there is
                        // nothing to anchor to, so the frame is skipped.
                        if (mc.f_91073_.m_46859_(pos) && !placingPreviewLocked) return;

                        // Positive faces shift one block outward; NORTH, DOWN and WEST shift a
                        // full bellSize back, so the cube grows away from the clicked face.
                        // Example with size 4 and a hit at (10,64,10): NORTH gives fixedPos
                        // (10,64,6) and cells z 6..9, while SOUTH gives (10,64,11) and cells z
                        // 11..14.
                        if (hitDir == Direction.NORTH)
                            pos = pos.m_5484_(Direction.NORTH, bellSize);
                        else if (hitDir == Direction.DOWN)
                            pos = pos.m_5484_(Direction.DOWN, bellSize);
                        else if (hitDir == Direction.WEST)
                            pos = pos.m_5484_(Direction.WEST, bellSize);
                        else pos = pos.m_5484_(hitDir, 1);
                        // Freezing fixedPos is what makes the lock work; the offset is still
                        // computed but thrown away.
                        if (!placingPreviewLocked) { // Update fixedPos when not locked
                            fixedPos = pos;
                        }

                        // Runs only after the 300 ms settle delay and once per target, since the
                        // loop tests bellSize cubed cells (64 for size 4).
                        if (System.currentTimeMillis() >= checkCountDown && !checked) {
                            canPlace = true;
                            for (int x = 0; x < bellSize; x++)
                                for (int y = 0; y < bellSize; y++)
                                    for (int z = 0; z < bellSize; z++)
                                        if (!mc.f_91073_.m_46859_(fixedPos.m_7918_(x, y, z)))
                                            canPlace = false;

                            checked = true;
                        }

                        // The easing and pulse advance in fixed 10 ms steps, not once per frame;
                        // frames in between take the else branch and redraw without moving.
                        if (System.currentTimeMillis() >= lastMilis + 10L) {
                            lastMilis = System.currentTimeMillis();
                            // The first step snaps to the target so the box does not fly in from
                            // the origin.
                            if (currentCubePos == null) {
                                currentCubePos = Vec3.m_82512_(fixedPos);
                            }

                            if(lastPos == null){
                                lastPos = fixedPos;
                            }

                            // A moved target restarts the settle delay and re-arms the scan, so a
                            // stale canPlace is shown only in the waiting colour.
                            if(!lastPos.equals(fixedPos)){
                                checkCountDown = System.currentTimeMillis() + 300;
                                lastPos = fixedPos;
                                checked = false;
                            }

                            // Target position
                            Vec3 targetCenter = Vec3.m_82512_(fixedPos);

                            // Move currentCubePos towards targetCenter
                            Vec3 delta = targetCenter.m_82546_(currentCubePos);
                            double distance = delta.m_82553_();
                            double factor = 0.1;

                            // factor = min(0.1, distance*0.2). At distance 4 the box moves 0.4 in
                            // one step; at 0.2 the factor drops to 0.04 and the move to 0.008, so
                            // the approach slows sharply near the target.
                            factor = Math.min(factor, distance * 0.2);

                            currentCubePos = currentCubePos.m_82549_(delta.m_82490_(factor));
                            poseStack.m_85836_();
                            poseStack.m_85837_(currentCubePos.f_82479_ - camPos.f_82479_,
                                    currentCubePos.f_82480_ - camPos.f_82480_,
                                    currentCubePos.f_82481_ - camPos.f_82481_);
                            VertexConsumer buffer = mc.m_91269_().m_110104_().m_6299_(RenderType.m_269166_());
                            PoseStack.Pose pose = poseStack.m_85850_();
                            // Three colours: the waiting one while the delay runs, the failure one
                            // when the scan found a blocked cell, and the success one otherwise.
                            RGBAColor color = System.currentTimeMillis() < checkCountDown ? new RGBAColor(31, 134, 237, 255) :  (!canPlace ? new RGBAColor(235, 87, 33, 255) : new RGBAColor(176, 247, 10, 255));
                            // The cube spans bellSize on each axis, shifted by -0.5 so it starts
                            // half a block back from the targetCenter point it is translated to.
                            Cube cube = Cube.ofSize(bellSize, bellSize, bellSize).offset(-0.5F, -0.5F, -0.5F);
                            // Pulsing only starts after the delay. sinBetween(0, 0.5, ...) keeps
                            // the light value in 0..0.5, and 0.25 when the phase is 0.
                            if(System.currentTimeMillis() >= checkCountDown) color.setLight(sinBetween(0F, 0.5F, lastLight));
                            putRodCubeDebug(buffer, pose, cube, 4F, color);
                            // The modulo keeps the phase bounded; sin sees no jump at 360, since
                            // 360 is not a multiple of 2π.
                            lastLight = (lastLight + (placingPreviewLocked ? 0.015625F : 0.0625F)) % 360F;
                            // Flushes the buffer batch right after the cube is written, before the
                            // pose is popped.
                            mc.m_91269_().m_110104_().m_109911_();

                            poseStack.m_85849_();
                        }else {
                            poseStack.m_85836_();
                            poseStack.m_85837_(currentCubePos.f_82479_ - camPos.f_82479_,
                                    currentCubePos.f_82480_ - camPos.f_82480_,
                                    currentCubePos.f_82481_ - camPos.f_82481_);

                            VertexConsumer buffer = mc.m_91269_().m_110104_().m_6299_(RenderType.m_269166_());
                            PoseStack.Pose pose = poseStack.m_85850_();
                            RGBAColor color = System.currentTimeMillis() < checkCountDown ? new RGBAColor(31, 134, 237, 255) :  (!canPlace ? new RGBAColor(235, 87, 33, 255) : new RGBAColor(176, 247, 10, 255));
                            Cube cube = Cube.ofSize(bellSize, bellSize, bellSize).offset(-0.5F, -0.5F, -0.5F);
                            if(System.currentTimeMillis() >= checkCountDown) color.setLight(sinBetween(0F, 0.5F, lastLight));
                            putRodCubeDebug(buffer, pose, cube, 4F, color);
                            mc.m_91269_().m_110104_().m_109911_();

                            poseStack.m_85849_();
                        }

                    }
                } else placingPreviewLocked = false;
            }

            /**
             * Vector form of the face offset used in onRenderLevel: DOWN with size 3 gives
             * (0,-3,0), NORTH (0,0,-size), WEST (-size,0,0), and any other face a single step,
             * e.g. EAST gives (1,0,0).
             */
            public static BlockPos getHologramOffsetFromDir(Direction dir, int size) {
                return switch (dir) {
                    case DOWN -> new BlockPos(0, -size, 0);
                    case NORTH -> new BlockPos(0, 0, -size);
                    case WEST -> new BlockPos(-size, 0, 0);
                    default -> new BlockPos(0, 0, 0).m_5484_(dir, 1);
                };
            }

            /**
             * Maps sin(t) from -1..1 onto min..max. For 0..0.5, t=0 gives 0.25 and t=π/2 gives
             * 0.5.
             */
            public static float sinBetween(float min, float max, double t) {
                return min + (float) ((Math.sin(t) + 1.0) * 0.5) * (max - min);
            }

            /**
             * Draws the 12 edges of the cube as thin solid boxes of thickness width/16 (width 4
             * gives 0.25 blocks). Each edge reaches half that thickness past both ends, so the
             * boxes overlap at the corners with no gaps.
             */
            public static void putRodCubeDebug(VertexConsumer buffer, PoseStack.Pose pose, Cube cube, float width, RGBAColor color) {
                float x0 = cube.getMinX();
                float y0 = cube.getMinY();
                float z0 = cube.getMinZ();
                float x1 = cube.getMaxX();
                float y1 = cube.getMaxY();
                float z1 = cube.getMaxZ();

                // These four calls are the edges running along x, at (y0,z0), (y0,z1), (y1,z0) and
                // (y1,z1).
                putCubeDebug(buffer, pose,
                        x0 - 1f * (0.0625F * width) / 2, y0 - 1f * (0.0625F * width) / 2, z0 - 1f * (0.0625F * width) / 2,
                        x1 + 1f * (0.0625F * width) / 2, y0 + 1f * (0.0625F * width) / 2, z0 + 1f * (0.0625F * width) / 2,
                        color);

                putCubeDebug(buffer, pose,
                        x0 - 1f * (0.0625F * width) / 2, y0 - 1f * (0.0625F * width) / 2, z1 - 1f * (0.0625F * width) / 2,
                        x1 + 1f * (0.0625F * width) / 2, y0 + 1f * (0.0625F * width) / 2, z1 + 1f * (0.0625F * width) / 2,
                        color);

                putCubeDebug(buffer, pose,
                        x0 - 1f * (0.0625F * width) / 2, y0 - 1f * (0.0625F * width) / 2, z0 - 1f * (0.0625F * width) / 2,
                        x0 + 1f * (0.0625F * width) / 2, y0 + 1f * (0.0625F * width) / 2, z1 + 1f * (0.0625F * width) / 2,
                        color);

                putCubeDebug(buffer, pose,
                        x1 - 1f * (0.0625F * width) / 2, y0 - 1f * (0.0625F * width) / 2, z0 - 1f * (0.0625F * width) / 2,
                        x1 + 1f * (0.0625F * width) / 2, y0 + 1f * (0.0625F * width) / 2, z1 + 1f * (0.0625F * width) / 2,
                        color);

                putCubeDebug(buffer, pose,
                        x0 - 1f * (0.0625F * width) / 2, y1 - 1f * (0.0625F * width) / 2, z0 - 1f * (0.0625F * width) / 2,
                        x1 + 1f * (0.0625F * width) / 2, y1 + 1f * (0.0625F * width) / 2, z0 + 1f * (0.0625F * width) / 2,
                        color);

                putCubeDebug(buffer, pose,
                        x0 - 1f * (0.0625F * width) / 2, y1 - 1f * (0.0625F * width) / 2, z1 - 1f * (0.0625F * width) / 2,
                        x1 + 1f * (0.0625F * width) / 2, y1 + 1f * (0.0625F * width) / 2, z1 + 1f * (0.0625F * width) / 2,
                        color);

                putCubeDebug(buffer, pose,
                        x0 - 1f * (0.0625F * width) / 2, y1 - 1f * (0.0625F * width) / 2, z0 - 1f * (0.0625F * width) / 2,
                        x0 + 1f * (0.0625F * width) / 2, y1 + 1f * (0.0625F * width) / 2, z1 + 1f * (0.0625F * width) / 2,
                        color);

                putCubeDebug(buffer, pose,
                        x1 - 1f * (0.0625F * width) / 2, y1 - 1f * (0.0625F * width) / 2, z0 - 1f * (0.0625F * width) / 2,
                        x1 + 1f * (0.0625F * width) / 2, y1 + 1f * (0.0625F * width) / 2, z1 + 1f * (0.0625F * width) / 2,
                        color);

                // The four vertical edges along y, one at each (x, z) corner, finishing the set of
                // 12.
                putCubeDebug(buffer, pose,
                        x0 - 1f * (0.0625F * width) / 2, y0 - 1f * (0.0625F * width) / 2, z0 - 1f * (0.0625F * width) / 2,
                        x0 + 1f * (0.0625F * width) / 2, y1 + 1f * (0.0625F * width) / 2, z0 + 1f * (0.0625F * width) / 2,
                        color);

                putCubeDebug(buffer, pose,
                        x0 - 1f * (0.0625F * width) / 2, y0 - 1f * (0.0625F * width) / 2, z1 - 1f * (0.0625F * width) / 2,
                        x0 + 1f * (0.0625F * width) / 2, y1 + 1f * (0.0625F * width) / 2, z1 + 1f * (0.0625F * width) / 2,
                        color);

                putCubeDebug(buffer, pose,
                        x1 - 1f * (0.0625F * width) / 2, y0 - 1f * (0.0625F * width) / 2, z0 - 1f * (0.0625F * width) / 2,
                        x1 + 1f * (0.0625F * width) / 2, y1 + 1f * (0.0625F * width) / 2, z0 + 1f * (0.0625F * width) / 2,
                        color);

                putCubeDebug(buffer, pose,
                        x1 - 1f * (0.0625F * width) / 2, y0 - 1f * (0.0625F * width) / 2, z1 - 1f * (0.0625F * width) / 2,
                        x1 + 1f * (0.0625F * width) / 2, y1 + 1f * (0.0625F * width) / 2, z1 + 1f * (0.0625F * width) / 2,
                        color);
            }

            /**
             * Six faces of an axis-aligned box from its two corners: top, bottom, z1, z0, x0, x1.
             * Each face has one coordinate held equal, so putQuadDebug can tell its orientation.
             */
            public static void putCubeDebug(VertexConsumer buffer, PoseStack.Pose pose, float x0, float y0, float z0, float x1, float y1, float z1, RGBAColor color) {
                putQuadDebug(buffer, pose, x0, y1, z0, x1, y1, z1, color);
                putQuadDebug(buffer, pose, x0, y0, z0, x1, y0, z1, color);
                putQuadDebug(buffer, pose, x0, y0, z1, x1, y1, z1, color);
                putQuadDebug(buffer, pose, x0, y0, z0, x1, y1, z0, color);
                putQuadDebug(buffer, pose, x0, y0, z0, x0, y1, z1, color);
                putQuadDebug(buffer, pose, x1, y0, z0, x1, y1, z1, color);
            }

            /**
             * The orientation is picked by which coordinate pair is equal, testing y first, then
             * x, then z. Four vertices are emitted per call; a box with no flat axis falls to the
             * last branch, a quad across the diagonal.
             */
            public static void putQuadDebug(VertexConsumer buffer, PoseStack.Pose pose, float xMin, float yMin, float zMin, float xMax, float yMax, float zMax, RGBAColor color) {
                if (yMin == yMax) {
                    putVertex(buffer, pose, xMin, yMin, zMin, color);
                    putVertex(buffer, pose, xMin, yMin, zMax, color);
                    putVertex(buffer, pose, xMax, yMin, zMax, color);
                    putVertex(buffer, pose, xMax, yMin, zMin, color);
                } else if (xMin == xMax) {
                    putVertex(buffer, pose, xMin, yMin, zMin, color);
                    putVertex(buffer, pose, xMin, yMax, zMin, color);
                    putVertex(buffer, pose, xMin, yMax, zMax, color);
                    putVertex(buffer, pose, xMin, yMin, zMax, color);
                } else if (zMin == zMax) {
                    putVertex(buffer, pose, xMin, yMin, zMin, color);
                    putVertex(buffer, pose, xMin, yMax, zMin, color);
                    putVertex(buffer, pose, xMax, yMax, zMin, color);
                    putVertex(buffer, pose, xMax, yMin, zMin, color);
                } else {
                    putVertex(buffer, pose, xMin, yMin, zMin, color);
                    putVertex(buffer, pose, xMin, yMax, zMax, color);
                    putVertex(buffer, pose, xMax, yMax, zMax, color);
                    putVertex(buffer, pose, xMax, yMin, zMin, color);
                }

            }

            /**
             * Emits one vertex transformed by the pose with the four RGBA components of color; no
             * texture or normal data is written here.
             */
            public static void putVertex(VertexConsumer buffer, PoseStack.Pose pose, float x, float y, float z, RGBAColor color) {
                buffer.m_252986_(pose.m_252922_(), x, y, z).m_85950_(color.getR(), color.getG(), color.getB(), color.getA()).m_5752_();
            }

            @SubscribeEvent
            public static void registerClientCommands(RegisterClientCommandsEvent event) {
                // Client commands are registered separately from the server dispatcher used in
                // Event below.
                BellboundClientCommand.register(event.getDispatcher());
            }

            @SubscribeEvent
            public static void onKeyInput(InputEvent.Key event) {
                // Checked on every key event; each time the toggleLockPlacingPreview m_90859_
                // check passes, the lock flips. The next rendered frame then freezes or releases
                // fixedPos.
                if (Keybindings.INSTANCE.toggleLockPlacingPreview.m_90859_()) {
                    placingPreviewLocked = !placingPreviewLocked;
                }
            }

            @SubscribeEvent
            public static void effectAdded(MobEffectEvent.Added event) {
                // Effects on other entities reach this client too; only the local player's own
                // DEAFENING changes the shared state.
                if (!isLocalPlayer(event.getEntity())) {
                    return;
                }
                if (event.getEffectInstance().m_19544_() != ModEffects.DEAFENING.get()) {
                    return;
                }
                DeafeningClientState.setActive(true);
            }

            /**
             * Removal and expiry are separate events, so both need a handler to switch the state
             * off.
             */
            @SubscribeEvent
            public static void effectRemoved(MobEffectEvent.Remove event) {
                if (!isLocalPlayer(event.getEntity())) {
                    return;
                }
                // The event comes with no instance when the player did not have the effect.
                if (event.getEffect() != ModEffects.DEAFENING.get()) {
                    return;
                }
                DeafeningClientState.setActive(false);
            }

            /**
             * Set by onJoin when Config allows the warning; cleared only by the warning screen's
             * callback, so it is shown once per login at most.
             */
            public static boolean shouldShow = false;

            /**
             * Same name as the Remove handler but takes Expired, so Java resolves them as
             * overloads and both subscribe.
             */
            @SubscribeEvent
            public static void effectRemoved(MobEffectEvent.Expired event) {
                if (!isLocalPlayer(event.getEntity())) {
                    return;
                }
                if (event.getEffectInstance().m_19544_() != ModEffects.DEAFENING.get()) {
                    return;
                }
                DeafeningClientState.setActive(false);
            }


            /** Only the local player's own effects switch this client's deafening state. */
            private static boolean isLocalPlayer(LivingEntity entity) {
                // Compares the m_20148_ values of the entity and f_91074_; before a local player
                // exists the result is false.
                Player local = Minecraft.m_91087_().f_91074_;
                return local != null && entity.m_20148_().equals(local.m_20148_());
            }

            @SubscribeEvent
            public static void onJoin(ClientPlayerNetworkEvent.LoggingIn event) {
                // Only arms the flag; the screen opens on a later tick once showWarnScreen finds
                // no other screen open.
                if (Config.SHOW_WARNING_MESSAGE.get()) shouldShow = true;
                // Syncs the client state when the player already has DEAFENING at login, since no
                // Added event fires for that.
                if (event.getPlayer().m_21023_(ModEffects.DEAFENING.get())) {
                    DeafeningClientState.setActive(true);
                }
            }

            @SubscribeEvent
            public static void onQuit(ClientPlayerNetworkEvent.LoggingOut event) {
                // Clears the state on logout so it does not carry into the next world or server.
                DeafeningClientState.setActive(false);
            }

            @SubscribeEvent
            public static void tick(TickEvent.ClientTickEvent event) {
                // The event comes at the start and at the end of each tick; only the end counts.
                if (event.phase != TickEvent.Phase.END) return;
                // The warning check runs before the sound, and both run once per end phase.
                showWarnScreen();
                playDeafeningSound();
            }

            private static void playDeafeningSound() {
                Minecraft mc = Minecraft.m_91087_();
                if (mc.f_91074_ == null) return;
                if (mc.f_91074_.m_21023_(ModEffects.DEAFENING.get())) {
                    // A new sound instance is started on every tick while the DEAFENING check
                    // passes.
                    mc.m_91106_().m_120367_(SimpleSoundInstance.m_119752_(ModSounds.DEAFEN.get(), 1));
                }
            }

            public static void showWarnScreen() {
                // Waits for an armed flag, a present player and world, and f_91080_ being null, so
                // it never replaces a screen that is already open.
                if (!shouldShow) return;
                Minecraft mc = Minecraft.m_91087_();
                if (mc.f_91074_ == null || mc.f_91073_ == null) return;
                if (mc.f_91080_ != null) return;
                Minecraft.m_91087_().m_91152_(new BellboundWarningScreen((result) -> {
                    // A true result turns the warning off in Config for later logins; either
                    // answer clears shouldShow and closes the screen.
                    if (result) {
                        Config.SHOW_WARNING_MESSAGE.set(false);
                    }

                    shouldShow = false;
                    Minecraft.m_91087_().m_91152_(null);
                }));
            }

        }

        /**
         * Dedicated-server subscriber with no handlers.
         */
        @Mod.EventBusSubscriber(modid = "bellbound", value = Dist.DEDICATED_SERVER)
        public static class ServerEvent {
        }

        /**
         * Loaded on both sides, so the command tree is registered wherever the command
         * registration event fires.
         */
        @Mod.EventBusSubscriber(modid = "bellbound")
        public static class Event {

            @SubscribeEvent
            public static void registerCommands(RegisterCommandsEvent event) {
                BellboundCommand.register(event.getDispatcher());
            }
        }
    }

    /**
     * Subscribers on the mod bus, split by side like ForgeEvent.
     */
    public static class ModEvent {

        @Mod.EventBusSubscriber(modid = "bellbound", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
        public static class ClientEvent {

            @SubscribeEvent
            public static void onClientSetup(FMLClientSetupEvent event) {
                // Binds the blueprint menu type to its screen constructor, so opening that menu on
                // the client shows BlueprintCraftingTableScreen.
                MenuScreens.m_96206_(ModMenuTypes.BLUEPRINT_CRAFTING_TABLE_MENU.get(), BlueprintCraftingTableScreen::new);
            }

            @SubscribeEvent
            public static void registerKeys(RegisterKeyMappingsEvent event) {
                // The mapping must be registered here for onKeyInput to poll it.
                event.register(Keybindings.INSTANCE.toggleLockPlacingPreview);
            }

            @SubscribeEvent
            public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event){
                // Every BELL_CORE_BLOCK_ENTITY instance is drawn by a BellRenderer built through
                // this constructor reference.
                event.registerBlockEntityRenderer(ModBlockEntity.BELL_CORE_BLOCK_ENTITY.get(), BellRenderer::new);
            }

            /**
             * Sixteen layer definitions: four model families (structure, side, top, bell) times
             * four sizes (Small, Medium, Large, Ultra). Each one pairs a LAYER_LOCATION with the
             * method that builds its layer.
             */
            @SubscribeEvent
            public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
                // Structure models

                event.registerLayerDefinition(SmallBellStructureModel.LAYER_LOCATION, SmallBellStructureModel::createBodyLayer);

                event.registerLayerDefinition(MediumBellStructureModel.LAYER_LOCATION, MediumBellStructureModel::createBodyLayer);

                event.registerLayerDefinition(LargeBellStructureModel.LAYER_LOCATION, LargeBellStructureModel::createBodyLayer);

                event.registerLayerDefinition(UltraBellStructureModel.LAYER_LOCATION, UltraBellStructureModel::createBodyLayer);

                // Structure side models

                event.registerLayerDefinition(SmallBellStructureSide.LAYER_LOCATION, SmallBellStructureSide::createBodyLayer);

                // The side models follow the same size order as the structure models above.
                event.registerLayerDefinition(MediumBellStructureSide.LAYER_LOCATION, MediumBellStructureSide::createBodyLayer);

                event.registerLayerDefinition(LargeBellStructureSide.LAYER_LOCATION, LargeBellStructureSide::createBodyLayer);

                event.registerLayerDefinition(UltraBellStructureSide.LAYER_LOCATION, UltraBellStructureSide::createBodyLayer);
                
                // Structure top models

                event.registerLayerDefinition(SmallBellStructureTop.LAYER_LOCATION, SmallBellStructureTop::createBodyLayer);

                // The top models, in the same size order.
                event.registerLayerDefinition(MediumBellStructureTop.LAYER_LOCATION, MediumBellStructureTop::createBodyLayer);

                event.registerLayerDefinition(LargeBellStructureTop.LAYER_LOCATION, LargeBellStructureTop::createBodyLayer);

                event.registerLayerDefinition(UltraBellStructureTop.LAYER_LOCATION, UltraBellStructureTop::createBodyLayer);

                // Bell models

                event.registerLayerDefinition(SmallBellModel.LAYER_LOCATION, SmallBellModel::createBodyLayer);

                event.registerLayerDefinition(MediumBellModel.LAYER_LOCATION, MediumBellModel::createBodyLayer);

                event.registerLayerDefinition(LargeBellModel.LAYER_LOCATION, LargeBellModel::createBodyLayer);

                // Ultra completes the bell family; a model asking for a LAYER_LOCATION not listed
                // here has no definition registered by this handler.
                event.registerLayerDefinition(UltraBellModel.LAYER_LOCATION, UltraBellModel::createBodyLayer);
            }
        }

        /**
         * Dedicated-server mod-bus subscriber with no handlers.
         */
        @Mod.EventBusSubscriber(modid = "bellbound", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.DEDICATED_SERVER)
        public static class ServerEvent {
        }

        /**
         * Mod-bus subscriber for both sides with no handlers.
         */
        @Mod.EventBusSubscriber(modid = "bellbound", bus = Mod.EventBusSubscriber.Bus.MOD)
        public static class Event {
        }

    }


}
