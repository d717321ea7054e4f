/*
 * Drives the bell blocks in a running game: placing bells from the core item, ringing them by hand
 * and by redstone, the effects and deafness a ring gives nearby players, breaking, pick-block and
 * mining, and a ring reaching the client level's copy of the core. Each test starts a fresh world
 * through TestGame.start, which also clears the recorded sounds, and the helpers read the server
 * overworld unless a level is passed. deafnessOff resets the shared client deafness flag after
 * every test, so one test's deafness cannot carry into the next.
 */
package net.solvabex.bellbound.block;

import static net.minecraft.core.Direction.*;
import static net.minecraft.world.InteractionResult.*;
import static net.solvabex.bellbound.bell.BellMaterial.*;
import static net.solvabex.bellbound.bell.BellSize.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.sounds.SoundEngine;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.loading.GameHost;
import net.solvabex.bellbound.TestGame;
import net.solvabex.bellbound.bell.BellMaterial;
import net.solvabex.bellbound.bell.BellSize;
import net.solvabex.bellbound.bell.BellStructurePosition;
import net.solvabex.bellbound.block.entity.BellCoreBlockEntity;
import net.solvabex.bellbound.block.entity.BellStructureBlockEntity;
import net.solvabex.bellbound.effects.DeafeningClientState;
import net.solvabex.bellbound.init.ModBlocks;
import net.solvabex.bellbound.init.ModEffects;
import net.solvabex.bellbound.init.ModItems;

class BellBlocksTest {
    /**
     * CORE comes from GROUND through the same m_7918_(0, 1, 0) that place uses to fetch the placed
     * core, so a bell placed on GROUND's top face has its core at CORE.
     */
    static final BlockPos GROUND = new BlockPos(10, 63, 10), CORE = GROUND.m_7918_(0, 1, 0);

    /**
     * DeafeningClientState is static and outlives a single test, so it is cleared after each one.
     */
    @AfterEach
    void deafnessOff() {
        DeafeningClientState.setActive(false);
    }

    /**
     * Fails the calling test unless the use returns CONSUME, then reads the block entity one step
     * up from ground by the same offset that gives CORE.
     */
    static BellCoreBlockEntity place(ServerPlayer p, BellSize size, BellMaterial material, BlockPos ground) {
        assertEquals(CONSUME, TestGame.useOn(p, TestGame.bell(size, material), ground, UP));
        return (BellCoreBlockEntity) TestGame.level().m_7702_(ground.m_7918_(0, 1, 0));
    }

    /**
     * Uses the block at pos as if the player clicked the centre of that face with the main hand
     * and returns the block's own answer, PASS when that face cannot ring.
     */
    static InteractionResult use(ServerPlayer p, BlockPos pos, Direction face) {
        return use(p, pos, face, TestGame.level());
    }

    static InteractionResult use(ServerPlayer p, BlockPos pos, Direction face, Level l) {
        // Calls the block's use on the state held in l, so the same hit can also be tried on the
        // client level.
        return l.m_8055_(pos).m_60664_(l, p, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(pos), face, pos, false));
    }

    /**
     * Counts recorded sounds whose ID path equals sound, in any namespace, since start() or the
     * last clear.
     */
    static long rings(String sound) {
        return TestGame.sounds().stream().filter(s -> s.sound().getPath().equals(sound)).count();
    }

    /**
     * Walks the size³ positions with one index: x = i % size, y = i / size % size, z = i / size /
     * size, so for size 2, i = 5 gives (1, 0, 1). It also requires the whole level to hold no
     * block entities, not only the cube.
     */
    static boolean cubeEmpty(BlockPos min, int size) {
        for (int i = 0; i < size * size * size; i++) {
            if (!TestGame.level().m_8055_(min.m_7918_(i % size, i / size % size, i / size / size)).isAir()) return false;
        }
        return TestGame.level().blockEntities().isEmpty();
    }

    /**
     * Joins the four block state properties into one string such as "large gold south bottom", in
     * the order the block entity's getters are compared.
     */
    static String state(BlockPos pos) {
        BlockState s = TestGame.level().m_8055_(pos);
        return s.m_61143_(BellCoreBlock.SIZE) + " " + s.m_61143_(BellCoreBlock.MATERIAL) + " "
                + s.m_61143_(BellCoreBlock.DIRECTION).m_7912_() + " " + s.m_61143_(BellCoreBlock.STRUCTURE_POS).m_7912_();
    }

    @Test
    void placingALargeGoldBellOnTopFillsTheCube() {
        ServerPlayer p = TestGame.start();
        ItemStack stack = TestGame.bell(LARGE, GOLD);
        assertEquals(CONSUME, TestGame.useOn(p, stack, GROUND, UP));
        assertEquals(0, stack.m_41613_());
        assertEquals("large gold south bottom", state(CORE));
        BellCoreBlockEntity be = (BellCoreBlockEntity) TestGame.level().m_7702_(CORE);
        assertEquals("large gold south bottom", be.getSize() + " " + be.getMaterial() + " " + be.getDirection() + " " + be.getStructurePos());
        // Index i maps to offsets (i % 8, i / 8 % 8, i / 64) from CORE; i starts at 1 because
        // index 0 is the core itself, and i = 511 gives (7, 7, 7), the far corner. Every other
        // block must be a structure block pointing back at CORE.
        for (int i = 1; i < 512; i++) {
            BlockPos q = CORE.m_7918_(i % 8, i / 8 % 8, i / 64);
            assertEquals(CORE, ((BellStructureBlockEntity) TestGame.level().m_7702_(q)).getCorePos(), q.toString());
        }
        // Offset (8, 7, 7) lies one past the cube in x, so the bell does not spill beyond its 8
        // blocks.
        assertTrue(TestGame.level().m_8055_(CORE.m_7918_(8, 7, 7)).isAir());
    }

    @Test
    void sideAndBottomFacesHangTheBellAnObstructedCubeFailsAndCreativeKeepsTheStack() {
        ServerPlayer p = TestGame.start();
        // The flag set here is the one the test name calls creative: while it is on, the placed
        // stack keeps its count of 1, and it is turned off again before the obstructed case.
        p.m_150110_().f_35937_ = true;
        ItemStack side = TestGame.bell(SMALL, IRON);
        assertEquals(CONSUME, TestGame.useOn(p, side, new BlockPos(20, 64, 0), NORTH));
        assertEquals(1, side.m_41613_());
        // Used on the north face of (20, 64, 0), the small bell's core lands two blocks north at
        // (20, 64, -2), facing west with structure position side.
        assertEquals("small iron west side", state(new BlockPos(20, 64, -2)));
        assertEquals(CONSUME, TestGame.useOn(p, TestGame.bell(SMALL, IRON), new BlockPos(30, 70, 0), DOWN));
        // Used on the bottom face of (30, 70, 0), the core sits two below at y 68 with structure
        // position TOP.
        assertEquals(BellStructurePosition.TOP, TestGame.level().m_8055_(new BlockPos(30, 68, 0)).m_61143_(BellCoreBlock.STRUCTURE_POS));
        p.m_150110_().f_35937_ = false;
        ItemStack blocked = TestGame.bell(SMALL, IRON);
        // Nothing is set around (-1, 64, -1) in this test, so what obstructs the cube comes from
        // the world start() creates, where the player stands at 0 64 0; the failed use keeps the
        // stack and leaves the spot air.
        assertEquals(FAIL, TestGame.useOn(p, blocked, new BlockPos(-1, 63, -1), UP));
        assertEquals(1, blocked.m_41613_());
        assertTrue(TestGame.level().m_8055_(new BlockPos(-1, 64, -1)).isAir());
    }

    @Test
    void ringingALargeGoldBellByHandGivesEffectsAndDeafensThoseWithoutEarmuffs() throws InterruptedException {
        ServerPlayer p = TestGame.start(), muff = GameHost.join("Muff"), bare = GameHost.join("Bare"), far = GameHost.join("Far");
        muff.setItemSlot(EquipmentSlot.HEAD, new ItemStack(ModItems.EARMUFFS.get()));
        // Moved to x 1100, far from the bell at x 10, to show the ring's effects have a limited
        // reach.
        far.setPos(1100, 64, 10);
        BellCoreBlockEntity be = place(p, LARGE, GOLD, GROUND);
        // Two ticks pass before the ring, which is why lastRingTick reads 2; the placing sounds
        // are cleared so the list holds only the ring.
        GameHost.tick();
        GameHost.tick();
        TestGame.sounds().clear();
        assertEquals(CONSUME, use(p, CORE, SOUTH));
        assertEquals(2, be.lastRingTick);
        assertEquals("south", be.getHitSide());
        // A large bell plays at volume 64 and pitch 1 from the centre of the block at offset (4,
        // 4, 4) from CORE (10, 64, 10), which gives (14.5, 68.5, 14.5).
        assertEquals(List.of(new SoundEngine.Played(ResourceLocation.fromNamespaceAndPath("bellbound", "large_bell"), SoundSource.BLOCKS, 64f, 1f, 14.5, 68.5, 14.5)), TestGame.sounds());
        // The effects land at once on the server thread; the deafness a second later, at a server tick.
        MobEffectInstance luck = p.getEffect(MobEffects.f_19621_), glow = muff.getEffect(MobEffects.f_19619_);
        // Pinned exactly: 800 ticks at amplifier 3 for the ringer, 750 at amplifier 3 for muff,
        // against 600 when applyEffect is called directly in the last test.
        assertEquals("800 3 750 3", luck.getDuration() + " " + luck.getAmplifier() + " " + glow.getDuration() + " " + glow.getAmplifier());
        assertEquals(900, p.getEffect(MobEffects.f_19618_).getDuration());
        assertFalse(far.m_21023_(MobEffects.f_19621_));
        // Sleeping without a tick shows the deafness needs a server tick to land even after its
        // delay has passed.
        Thread.sleep(1500);
        assertFalse(bare.m_21023_(ModEffects.DEAFENING.get()));
        TestGame.tickUntil(() -> bare.m_21023_(ModEffects.DEAFENING.get()));
        MobEffectInstance deaf = p.getEffect(ModEffects.DEAFENING.get());
        // A large bell deafens for 150 ticks at amplifier 1, and muff's earmuffs block it
        // entirely, unlike the ultra bell in the next test.
        assertEquals("150 1", deaf.getDuration() + " " + deaf.getAmplifier());
        assertFalse(muff.m_21023_(ModEffects.DEAFENING.get()));
    }

    @Test
    void onlyAllowedFacesRingAndEarmuffsLowerAnUltraBellsDeafness() {
        ServerPlayer p = TestGame.start(), muff = GameHost.join("Muff"), bare = GameHost.join("Bare");
        muff.setItemSlot(EquipmentSlot.HEAD, new ItemStack(ModItems.EARMUFFS.get()));
        BellCoreBlockEntity be = place(p, SMALL, IRON, GROUND);
        TestGame.sounds().clear();
        // East is not a ringing face of this small bell's core, nor is the top of the structure
        // block at (1, 1, 1); both PASS, leave lastRingTick at its initial -1 and play no sound.
        assertEquals(PASS, use(p, CORE, EAST));
        assertEquals(PASS, use(p, CORE.m_7918_(1, 1, 1), UP));
        assertEquals(-1, be.lastRingTick);
        assertEquals(0, rings("small_bell"));
        // Ringing through a structure block rings the core: lastRingTick becomes 0 since no tick
        // passed, the hit side is north, and a small bell plays at volume 4 against the large
        // bell's 64.
        assertEquals(CONSUME, use(p, CORE.m_7918_(1, 1, 1), NORTH));
        assertEquals(0, be.lastRingTick);
        assertEquals("north", be.getHitSide());
        assertEquals(4f, TestGame.sounds().get(0).volume());

        // Hung from the bottom face of (30, 90, 0), the ultra bell's core ends up at (30, 74, 0);
        // the structure block at (5, 15, 5) from it passes on UP and rings on EAST.
        assertEquals(CONSUME, TestGame.useOn(p, TestGame.bell(ULTRA, IRON), new BlockPos(30, 90, 0), DOWN));
        BlockPos top = new BlockPos(30, 74, 0);
        assertEquals(PASS, use(p, top.m_7918_(5, 15, 5), UP));
        assertEquals(0, rings("ultra_bell"));
        assertEquals(CONSUME, use(p, top.m_7918_(5, 15, 5), EAST));
        assertEquals("east", ((BellCoreBlockEntity) TestGame.level().m_7702_(top)).getHitSide());
        TestGame.tickUntil(() -> bare.m_21023_(ModEffects.DEAFENING.get()));
        // An ultra bell deafens for 300 ticks at amplifier 2, and earmuffs only lower muff's
        // amplifier to 1 instead of blocking it.
        assertEquals(300, p.getEffect(ModEffects.DEAFENING.get()).getDuration());
        assertEquals(2, p.getEffect(ModEffects.DEAFENING.get()).getAmplifier());
        assertEquals(1, muff.getEffect(ModEffects.DEAFENING.get()).getAmplifier());
    }

    @Test
    void redstoneRingsOnceOnEachRisingEdgeAndKeepsTheHitSide() {
        ServerPlayer p = TestGame.start();
        Level l = TestGame.level();
        BellCoreBlockEntity be = place(p, SMALL, IRON, GROUND);
        // The hand ring at tick 0 sets hit side south and is the first counted ring.
        use(p, CORE, SOUTH);
        GameHost.tick();
        BlockPos west = CORE.m_7918_(-1, 0, 0), east = CORE.m_7918_(2, 0, 0);
        // Powering the west neighbour rings at tick 1 while the hit side stays south from the hand
        // ring.
        l.m_7731_(west, Blocks.REDSTONE_BLOCK.m_49966_(), 3);
        assertEquals(1, be.lastRingTick);
        assertEquals("south", be.getHitSide());
        assertEquals(2, rings("small_bell"));
        // Changing another neighbour while the bell is still powered must not ring again.
        l.m_7731_(CORE.m_7918_(0, 0, -1), Blocks.f_50069_.m_49966_(), 3);
        assertEquals(2, rings("small_bell"));
        // Removing the power and ticking lets the next power count as a new rising edge, ringing
        // at tick 2.
        l.m_7731_(west, Blocks.AIR.m_49966_(), 3);
        GameHost.tick();
        l.m_7731_(west, Blocks.REDSTONE_BLOCK.m_49966_(), 3);
        assertEquals(2, be.lastRingTick);
        // East at x 12 sits beside the structure block at x 11 of the 2-wide bell; powering it
        // rings even while west stays powered, making 4 rings in all.
        l.m_7731_(east, Blocks.REDSTONE_BLOCK.m_49966_(), 3);
        assertEquals(4, rings("small_bell"));
        // A further neighbour change with both sides powered rings nothing, and no redstone ring
        // changed the hit side.
        l.m_7731_(CORE.m_7918_(1, 0, -1), Blocks.f_50069_.m_49966_(), 3);
        assertEquals(4, rings("small_bell"));
        assertEquals("south", be.getHitSide());
    }

    @Test
    void breakingAStructureBlockOrTheCoreRemovesTheWholeBell() {
        ServerPlayer p = TestGame.start();
        place(p, LARGE, IRON, GROUND);
        // Clearing a single structure block at (5, 6, 7), far from the core, must take down the
        // whole 8³ cube and leave no block entities.
        TestGame.level().m_7731_(CORE.m_7918_(5, 6, 7), Blocks.AIR.m_49966_(), 3);
        assertTrue(cubeEmpty(CORE, 8));
        assertTrue(BellStructureBlock.isBreakingCause);
        place(p, SMALL, IRON, GROUND);
        // A small bell rebuilt on the same spot is removed by destroying its core instead, which
        // clears its 2³ cube.
        TestGame.level().m_46961_(CORE, false);
        assertTrue(cubeEmpty(CORE, 2));
    }

    @Test
    void pickBlockAndMiningFollowTheBellsSizeAndMaterial() {
        ServerPlayer p = TestGame.start();
        Level l = TestGame.level();
        place(p, LARGE, GOLD, GROUND);
        place(p, SMALL, IRON, new BlockPos(30, 63, 0));
        GameHost.tick();
        List<BlockPos> blocks = List.of(CORE, CORE.m_7918_(3, 4, 5), new BlockPos(30, 64, 0), new BlockPos(31, 65, 1));
        // The game picks and mines on the client level; the server answers the same.
        for (Level lv : List.of(l, Minecraft.m_91087_().f_91073_)) {
            // Indices 0 and 1 are the large gold bell's core and one of its structure blocks, 2
            // and 3 the small iron bell's.
            for (int i = 0; i < 4; i++) {
                BlockPos q = blocks.get(i);
                BlockState s = lv.m_8055_(q);
                ItemStack pick = s.m_60734_().getCloneItemStack(s, null, lv, q, p);
                assertEquals(ModItems.BELL_CORE.get(), pick.m_41720_());
                CompoundTag attrib = pick.m_41783_().m_128469_("BellAttrib");
                assertEquals(i < 2 ? "large gold" : "small iron", attrib.m_128461_("Size") + " " + attrib.m_128461_("Material"), q.toString());
                // The expected value is worked as value × factor / 64: 2 × 0.1 / 64 = 0.003125 for
                // the large gold bell and 1.2 × 0.25 / 64 = 0.0046875 for the small iron bell,
                // compared within 1e-6.
                assertEquals(i < 2 ? 2f * 0.1f / 64 : 1.2f * 0.25f / 64, s.m_60734_().m_5880_(s, p, lv, q), 1e-6f);
            }
        }
        // On the client level, using a structure block answers SUCCESS rather than the server's
        // CONSUME.
        assertEquals(SUCCESS, use(p, CORE.m_7918_(3, 4, 5), NORTH, Minecraft.m_91087_().f_91073_));
        BlockPos orphan = new BlockPos(50, 64, 50);
        // A structure block set on its own has no core to point to: it picks as an empty stack and
        // m_5880_ returns -1.
        l.m_7731_(orphan, ModBlocks.BELL_STRUCTURE.get().m_49966_(), 3);
        BlockState s = l.m_8055_(orphan);
        assertTrue(s.m_60734_().getCloneItemStack(s, null, l, orphan, p).m_41619_());
        assertEquals(-1f, s.m_60734_().m_5880_(s, p, l, orphan));
    }

    @Test
    void aRingReachesTheClientLevelsCopyOfTheCore() {
        ServerPlayer p = TestGame.start();
        place(p, SMALL, GOLD, GROUND);
        // Three ticks pass, so the ring happens at tick 3, and the client copy's lastRingTick has
        // to match, showing the ring was sent to the client.
        for (int i = 0; i < 3; i++) GameHost.tick();
        // The block above CORE is a structure block of the 2-high small bell, so this rings the
        // core through it.
        use(p, CORE.m_7918_(0, 1, 0), NORTH);
        BellCoreBlockEntity copy = (BellCoreBlockEntity) Minecraft.m_91087_().f_91073_.m_7702_(CORE);
        assertEquals(3, copy.lastRingTick);
        assertEquals("north gold", copy.getHitSide() + " " + copy.getMaterial());
    }

    @Test
    void applyEffectGivesTheMaterialsEffectAtTheSizesAmplifierOnlyOnTheServer() {
        ServerPlayer p = TestGame.start();
        // Called directly with LARGE gold, the effect lasts 600 ticks at amplifier 3.
        BellEffectHandler.applyEffect(TestGame.level(), CORE, p, GOLD, LARGE);
        MobEffectInstance luck = p.getEffect(MobEffects.f_19621_);
        assertEquals("600 3", luck.getDuration() + " " + luck.getAmplifier());
        // Passing the client level gives no effect, so p does not gain the effect IRON at ULTRA
        // would give.
        BellEffectHandler.applyEffect(Minecraft.m_91087_().f_91073_, CORE, p, IRON, ULTRA);
        assertFalse(p.m_21023_(MobEffects.f_19611_));
    }
}
