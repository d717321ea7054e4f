/*
 * Drives the client through TestGame and GameHost and checks what it draws, by capturing each
 * render from the shared buffer source as vertex lists keyed by texture path, or by render type
 * name when a type has no texture. Each capture clears that one buffer first and reads it right
 * after rendering, so the helpers must not be interleaved. The tests compare extents,
 * displacements and colours of these vertices for bell blocks, bell items and the placement
 * outline. They also check the warning screen with its config box and the crafting table screen's
 * background. Settings changed on shared singletons are put back in finally blocks.
 */
package net.solvabex.bellbound.client;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Checkbox;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.loading.GameHost;
import net.solvabex.bellbound.Config;
import net.solvabex.bellbound.TestGame;
import net.solvabex.bellbound.bell.BellMaterial;
import net.solvabex.bellbound.bell.BellSize;
import net.solvabex.bellbound.block.entity.BellCoreBlockEntity;
import net.solvabex.bellbound.init.ModBlocks;
import net.solvabex.bellbound.init.ModItems;
import net.solvabex.bellbound.screen.BellboundWarningScreen;
import net.solvabex.bellbound.screen.BlueprintCraftingTableScreen;

class BellboundClientTest {
    static final Minecraft MC = Minecraft.m_91087_();
    /**
     * S nests the structure textures under B, so S is textures/block/bell/structures/.
     */
    static final String B = "textures/block/bell/", S = B + "structures/";

    static MultiBufferSource.BufferSource buf() { return MC.m_91269_().m_110104_(); }

    /**
     * Collects every non-empty render type of the buffer source; each vertex array holds position
     * in indices 0 to 2 and colour in 3 to 5, as ext, inside and colour read them.
     */
    static Map<String, List<float[]>> drawn() {
        Map<String, List<float[]>> m = new HashMap<>();
        for (RenderType t : buf().types())
            if (!buf().vertices(t).isEmpty()) m.put(t.texture() == null ? t.name() : t.texture().getPath(), new ArrayList<>(buf().vertices(t)));
        return m;
    }

    static Map<String, List<float[]>> frame() {
        // Clearing first keeps vertices from earlier renders out of this frame's result.
        buf().clear();
        MC.renderFrame();
        return drawn();
    }

    static Set<String> item(ItemStack stack) {
        buf().clear();
        // Draws the stack as in the inventory GUI, into the same buffer, so only the texture keys
        // of that one item come back.
        MC.renderItem(stack, ItemDisplayContext.GUI, new PoseStack(), buf());
        return drawn().keySet();
    }

    static BlockState use(ServerPlayer p, BlockPos pos, Direction face) {
        // The state is read before it is used, so the returned state may not show what the click
        // changed.
        BlockState s = TestGame.level().m_8055_(pos);
        // The hit is at the block's centre on the given face, as a player's click on that face.
        s.m_60664_(TestGame.level(), p, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(pos), face, pos, false));
        return s;
    }

    static float ext(List<float[]> vs, int axis, boolean max) {
        // Starting at ±1e9 makes an empty list give an extreme that fails the range checks in
        // inside and settle, instead of passing them.
        float r = max ? -1e9F : 1e9F;
        for (float[] v : vs) r = max ? Math.max(r, v[axis]) : Math.min(r, v[axis]);
        return r;
    }

    /** Largest move of a vertex along the axis between two renders of the same model. */
    static float moved(List<float[]> a, List<float[]> b, int axis) {
        float d = 0;
        // Vertices are paired by index, so both renders must list the same model's vertices in the
        // same order, with b at least as long as a.
        for (int i = 0; i < a.size(); i++) d = Math.max(d, Math.abs(a.get(i)[axis] - b.get(i)[axis]));
        return d;
    }

    /** Mean move of the vertices along the axis between two renders of the same model. */
    static float shift(List<float[]> a, List<float[]> b, int axis) {
        float d = 0;
        // Signed, unlike moved: a positive result means the vertices went toward the axis's
        // positive side on average.
        for (int i = 0; i < a.size(); i++) d += (b.get(i)[axis] - a.get(i)[axis]) / a.size();
        return d;
    }

    /** Every texture drawn lies inside the bell's blocks, core to core + size on each axis. */
    static void inside(Map<String, List<float[]>> drawn, BlockPos core, int size) {
        int[] c = {core.m_123341_(), core.m_123342_(), core.m_123343_()};
        for (Map.Entry<String, List<float[]>> e : drawn.entrySet()) {
            for (int a = 0; a < 3; a++) {
                // With core (5,71,5) and size 2, each x must lie between 4.9999 and 7.0001, and
                // likewise for y and z.
                assertTrue(ext(e.getValue(), a, false) > c[a] - 1e-4 && ext(e.getValue(), a, true) < c[a] + size + 1e-4, e.getKey() + " axis " + a);
            }
        }
    }

    static List<float[]> bellAfter(int ticks) {
        // The ticks advance any swing before the frame; the result is null when no small gold bell
        // was drawn.
        for (int i = 0; i < ticks; i++) GameHost.tick();
        return frame().get(B + "small/gold_bell.png");
    }

    @Test
    void bellRendererDrawsTheFrameOfItsPositionAndTheSwingingBell() {
        ServerPlayer p = TestGame.start();
        BlockPos stone = new BlockPos(5, 70, 5);
        // Clicking the stone's top puts the core in the block above, (5,71,5), and the small bell
        // fills two blocks from there.
        TestGame.useOn(p, TestGame.bell(BellSize.SMALL, BellMaterial.GOLD), stone, Direction.UP);
        Map<String, List<float[]>> bottom = frame();
        assertEquals(Set.of(S + "small_bell_structure.png", B + "small/gold_bell.png"), bottom.keySet());
        inside(bottom, stone.m_7918_(0, 1, 0), 2);
        try {
            // The client command turns structure drawing off; the finally sets the singleton back
            // directly, so other tests still see structures if an assertion fails.
            GameHost.command(p, "bellboundClient shouldRenderBellStructures false");
            assertEquals(Set.of(B + "small/gold_bell.png"), frame().keySet());
        } finally {
            BellboundClientParameters.getInstance().setShouldRenderBellStructure(true);
        }

        p = TestGame.start();
        TestGame.useOn(p, TestGame.bell(BellSize.SMALL, BellMaterial.GOLD), stone, Direction.NORTH);
        Map<String, List<float[]>> side = frame();
        assertEquals(bottom.keySet(), side.keySet());
        // A different vertex count shows the wall structure is another model than the floor one.
        assertNotEquals(bottom.get(S + "small_bell_structure.png").size(), side.get(S + "small_bell_structure.png").size());
        // Placed on the north face, the bell fills z 3 to 5, just in front of the stone's face at
        // z = 5.
        inside(side, new BlockPos(5, 70, 3), 2);
        // The wall plate stands against the clicked stone.
        assertEquals(5F, ext(side.get(S + "small_bell_structure.png"), 2, true), 1e-4);

        p = TestGame.start();
        // Facing west, the player hangs the bell facing east.
        p.facing = Direction.WEST;
        TestGame.useOn(p, TestGame.bell(BellSize.SMALL, BellMaterial.GOLD), stone, Direction.DOWN);
        // Clicked from below, the bell hangs under the stone: its core (5,68,5) puts its two
        // blocks at y 68 to 69, ending at the stone's underside at y 70.
        BlockPos core = new BlockPos(5, 68, 5);
        Map<String, List<float[]>> top = frame();
        assertEquals(Set.of(S + "top/small_bell_structure_top.png", B + "small/gold_bell.png"), top.keySet());
        inside(top, core, 2);
        List<float[]> rest = bellAfter(0);
        for (Direction hit : new Direction[] {Direction.NORTH, Direction.EAST}) {
            use(p, core, hit);
            // still is the axis that must not move: x (0) for a north strike, z (2) for an east
            // strike.
            int still = hit == Direction.NORTH ? 0 : 2;
            List<float[]> swung = bellAfter(5);
            assertEquals(0, moved(rest, swung, still), 1e-4, hit.toString());
            // The bell swings away from the struck face: south when struck on the north, west when on the east.
            assertTrue((hit == Direction.NORTH ? shift(rest, swung, 2) : -shift(rest, swung, 0)) > 0.1F, hit.toString());
            // 400 further ticks bring the swinging axis (2 - still: z after a north strike, x
            // after an east one) back within 0.01 of rest, so the swing dies out.
            assertTrue(moved(rest, bellAfter(400), 2 - still) < 0.01F, hit.toString());
        }
    }

    @Test
    void aBellLoadedWithoutItsHitSideHangsStillAndOneWithoutAnyNameIsDrawnSmall() {
        ServerPlayer p = TestGame.start();
        BlockPos gold = new BlockPos(5, 71, 5), iron = new BlockPos(15, 71, 5);
        // Each bell stands on a stone one block below, so the cores are exactly gold and iron.
        TestGame.useOn(p, TestGame.bell(BellSize.SMALL, BellMaterial.GOLD), gold.m_7918_(0, -1, 0), Direction.UP);
        TestGame.useOn(p, TestGame.bell(BellSize.SMALL, BellMaterial.IRON), iron.m_7918_(0, -1, 0), Direction.UP);
        List<float[]> rest = frame().get(B + "small/gold_bell.png");
        // Striking the iron bell keeps a bell mid-swing while the gold bell is drawn.
        use(p, iron, Direction.SOUTH);
        for (int i = 0; i < 5; i++) GameHost.tick();
        CompoundTag names = new CompoundTag(), tag = new CompoundTag();
        // Each "key:value" string is split into a string entry under the "bellbound" compound;
        // none of the keys names a hit side.
        for (String k : new String[] {"Size:small", "Material:gold", "Direction:south", "StructurePos:bottom"}) names.m_128359_(k.split(":")[0], k.split(":")[1]);
        tag.m_128365_("bellbound", names);
        // The gold bell's block entity is fetched from the client level, so the loaded tag changes
        // what the renderer sees.
        BellCoreBlockEntity copy = (BellCoreBlockEntity) MC.f_91073_.m_7702_(gold);
        copy.m_142466_(tag);
        // Drawn before and after the swinging iron bell, it keeps none of that bell's angle.
        for (int i = 0; i < 2; i++) {
            List<float[]> still = frame().get(B + "small/gold_bell.png");
            for (int a = 0; a < 3; a++) assertEquals(0, moved(rest, still, a), 1e-4);
        }
        // An empty tag leaves no size or material names: the textures then come under paths with
        // no size or material part, and inside still holds them to two blocks from the core, the
        // small bell's span.
        copy.m_142466_(new CompoundTag());
        Map<String, List<float[]>> drawn = frame();
        // B and S are only labels here, shown in a failed assertion's message.
        inside(Map.of(B, drawn.get(B + "/_bell.png"), S, drawn.get(S + "_bell_structure.png")), gold, 2);
    }

    @Test
    void itemRenderersDrawTheTexturesOfTheirStack() {
        TestGame.start();
        // In the GUI the bell item draws its bell texture only, with no structure.
        assertEquals(Set.of(B + "large/netherite_bell.png"), item(TestGame.bell(BellSize.LARGE, BellMaterial.NETHERITE)));
        // Dropped, the bell is drawn at a quarter size, raised by 3/16 of a block from the middle of its cell.
        buf().clear();
        MC.renderItem(TestGame.bell(BellSize.LARGE, BellMaterial.NETHERITE), ItemDisplayContext.GROUND, new PoseStack(), buf());
        List<float[]> ground = drawn().get(B + "large/netherite_bell.png");
        // The lowest vertex sits at 0.5 + 0.1875 - 0.125 = 0.5625 of a block.
        assertEquals(0.5F + 3F / 16 - 0.125F, ext(ground, 1, false), 1e-4);
        ItemStack plate = ModItems.BELL_PLATE.get().m_7968_();
        // The plate's default stack carries a BellAttrib compound, so setting Material there
        // chooses the plate texture.
        plate.m_41783_().m_128469_("BellAttrib").m_128359_("Material", "copper");
        assertEquals(Set.of("textures/item/plates/copper_bell_plate.png"), item(plate));
        assertEquals(Set.of("textures/item/plates/bell_plate_blueprint.png"), item(new ItemStack(ModItems.BELL_PLATE_BLUEPRINT.get())));
        assertEquals(Set.of("textures/item/blueprint_bell.png"), item(new ItemStack(ModItems.BELL_BLUEPRINT.get())));
        // The bell core item draws no texture at all in the GUI.
        assertEquals(Set.of(), item(new ItemStack(ModItems.BELL_CORE.get())));
    }

    static void aim(BlockPos stone) {
        // The stone is set with flag 3, and the client's hit result then points at its top face as
        // if the player looked at it.
        TestGame.level().m_7731_(stone, Blocks.f_50069_.m_49966_(), 3);
        MC.f_91077_ = new BlockHitResult(Vec3.m_82512_(stone), Direction.UP, stone, false);
    }

    /** Renders frames until the medium outline sits at the origin above the stone. */
    static List<float[]> settle(BlockPos stone) {
        // A one-slot list lets the polling lambda hand out the last vertices, since it cannot
        // assign a local variable.
        List<List<float[]>> q = new ArrayList<>(List.of(List.of()));
        TestGame.waitFor(() -> {
            List<float[]> v = frame().getOrDefault("debug_quads", List.of());
            q.set(0, v);
            // For stone (30,63,30) the outline's lowest corner must come within 0.1 of (29.875,
            // 63.875, 29.875).
            return !v.isEmpty() && Math.abs(ext(v, 0, false) - stone.m_123341_() + .125F) < .1F
                    && Math.abs(ext(v, 1, false) - stone.m_123342_() - .875F) < .1F && Math.abs(ext(v, 2, false) - stone.m_123343_() + .125F) < .1F;
        });
        return q.get(0);
    }

    static boolean colour(List<float[]> vs, int r, int g, int b, float pulse) {
        for (float[] v : vs) {
            // l is how far blue rose above its base; red and green must rise by the same l, capped
            // at 1, and l must stay between 0 and pulse.
            float l = v[5] - b / 255F;
            if (l < -1e-4 || l > pulse + 1e-4 || Math.abs(v[3] - Math.min(1, r / 255F + l)) > 1e-4 || Math.abs(v[4] - Math.min(1, g / 255F + l)) > 1e-4) return false;
        }
        return true;
    }

    static List<float[]> after(long ms) throws InterruptedException {
        // The checks step by wall-clock sleeps, with no game ticks between the frames.
        Thread.sleep(ms);
        return frame().get("debug_quads");
    }

    @Test
    void placementPreviewOutlinesTheBellColouredByRoomAndLocks() throws Exception {
        ServerPlayer p = TestGame.start();
        p.setItemInHand(InteractionHand.MAIN_HAND, TestGame.bell(BellSize.MEDIUM, BellMaterial.IRON));
        try {
            aim(new BlockPos(30, 63, 30));
            settle(new BlockPos(30, 63, 30));
            aim(new BlockPos(31, 63, 30));
            // At about 15 ms and 165 ms after aiming at a new stone the outline keeps the first
            // colour with no brightening.
            assertTrue(colour(after(15), 31, 134, 237, 0));
            assertTrue(colour(after(150), 31, 134, 237, 0));
            // By about 365 ms it has turned to the second colour, brightened by up to 0.5.
            assertTrue(colour(after(200), 176, 247, 10, .5F));
            List<float[]> v = settle(new BlockPos(31, 63, 30));
            // 4.25 is the medium bell's four blocks plus 0.125 on each side, matching the offset
            // settle checks.
            assertEquals(4.25F, ext(v, 0, true) - ext(v, 0, false), 1e-4);
            assertEquals(4.25F, ext(v, 1, true) - ext(v, 1, false), 1e-4);

            // This stone lies in the four blocks on each axis above the stone aimed at next, so
            // that spot gets the third colour by about 335 ms.
            TestGame.level().m_7731_(new BlockPos(33, 67, 33), Blocks.f_50069_.m_49966_(), 3);
            aim(new BlockPos(32, 63, 30));
            assertTrue(colour(after(15), 31, 134, 237, 0));
            assertTrue(colour(after(320), 235, 87, 33, .5F));
            settle(new BlockPos(32, 63, 30));
            // After key 78, aiming at (34,63,30) leaves the outline's lowest x at 31.875, the
            // settled spot of (32,63,30), for ten frames; a second press lets it follow the new
            // stone.
            MC.pressKey(78);
            aim(new BlockPos(34, 63, 30));
            for (int i = 0; i < 10; i++) assertEquals(31.875F, ext(after(15), 0, false), .1F);
            MC.pressKey(78);
            settle(new BlockPos(34, 63, 30));
        } finally {
            // Clearing the aim and the hand, then drawing a frame, leaves no outline for the tests
            // that follow.
            MC.f_91077_ = null;
            p.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
            MC.renderFrame();
        }
    }

    static BellboundWarningScreen warning() {
        TestGame.start();
        // One client tick after joining lets the warning screen open; null means another screen or
        // none.
        MC.tick();
        return MC.f_91080_ instanceof BellboundWarningScreen w ? w : null;
    }

    static void answer(BellboundWarningScreen w, boolean tick) {
        // Widget 0 is the checkbox and widget 1 the button; pressing the button must close the
        // screen.
        if (tick) ((Checkbox) w.widgets().get(0)).onPress();
        ((Button) w.widgets().get(1)).onPress();
        assertNull(MC.f_91080_);
    }

    @Test
    void warningScreenOpensOnJoinAndItsBoxTurnsTheConfigOff() {
        try {
            // Closing without ticking the box keeps the warning on; ticking it turns the config
            // off, so the next join opens no screen.
            answer(warning(), false);
            assertTrue(Config.SHOW_WARNING_MESSAGE.get());
            answer(warning(), true);
            assertFalse(Config.SHOW_WARNING_MESSAGE.get());
            assertNull(warning());
        } finally {
            // The config is shared, so it is switched back on for other tests.
            Config.SHOW_WARNING_MESSAGE.set(true);
        }
    }

    @Test
    void craftingTableScreenOpensWithItsMenuAndDrawsItsBackground() {
        ServerPlayer p = TestGame.start();
        BlockPos pos = new BlockPos(2, 64, 2);
        TestGame.level().m_7731_(pos, ModBlocks.BLUEPRINT_CRAFTING_TABLE.get().m_49966_(), 3);
        use(p, pos, Direction.UP);
        GuiGraphics g = new GuiGraphics();
        // The screen is rendered with the mouse at (0,0) and partial tick 0.
        assertInstanceOf(BlueprintCraftingTableScreen.class, MC.f_91080_).m_88315_(g, 0, 0, 0);
        assertEquals(ResourceLocation.fromNamespaceAndPath("bellbound", "textures/gui/blueprint_crafting_table.png"), g.blits().get(0));
        // The first rectangle recorded holds 125, 37, 0, 0, 176, 166.
        assertArrayEquals(new int[] {125, 37, 0, 0, 176, 166}, g.rects().get(0));
    }
}
