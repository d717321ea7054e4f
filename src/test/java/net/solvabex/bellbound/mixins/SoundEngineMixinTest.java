/*
 * Checks how the client sound engine changes under earmuffs on the head and under the deafening
 * effect, by playing a test sound in TestGame's level and reading the volume the engine records.
 * DeafeningClientState is the client flag the tests read for deafness; it follows the effect as it
 * is added, expires, is removed and as the player logs in. reset clears the effect and the flag
 * after each test. The large bell test strikes a bell bare, muffled and far away, and checks when
 * the engine's stop count rises.
 */
package net.solvabex.bellbound.mixins;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.sounds.SoundEngine;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.loading.GameHost;
import net.solvabex.bellbound.TestGame;
import net.solvabex.bellbound.bell.BellMaterial;
import net.solvabex.bellbound.bell.BellSize;
import net.solvabex.bellbound.block.BellCoreBlock;
import net.solvabex.bellbound.effects.DeafeningClientState;
import net.solvabex.bellbound.init.ModEffects;
import net.solvabex.bellbound.init.ModItems;

class SoundEngineMixinTest {
    /** No SoundEngine in a signature: JUnit would load it before the mixins are set up. */
    static int stops() { return Minecraft.m_91087_().m_91106_().getEngine().stopCount(); }

    @AfterEach
    void reset() {
        Player p = Minecraft.m_91087_().f_91074_;
        // Both the effect and the flag are cleared, so a later test starts hearing normally.
        p.m_21195_(ModEffects.DEAFENING.get());
        DeafeningClientState.setActive(false);
    }

    /** The volume the engine played a 0.9 sound at, or null when it was dropped. */
    static Float play(SoundSource source) {
        List<SoundEngine.Played> s = TestGame.sounds();
        int n = s.size();
        TestGame.level().m_5594_(null, new BlockPos(0, 64, 0), SoundEvents.f_12591_, source, 0.9F, 1);
        // Index n is the first sound recorded after this call.
        return s.size() > n ? s.get(n).volume() : null;
    }

    static float wear(ServerPlayer p, Item earmuffs) {
        p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(earmuffs));
        // Using the earmuffs puts them on the head before the sound plays.
        earmuffs.m_7203_(TestGame.level(), p, InteractionHand.MAIN_HAND);
        return play(SoundSource.BLOCKS);
    }

    @Test
    void earmuffsOnTheHeadMuffleWhatThePlayerHears() {
        ServerPlayer p = TestGame.start();
        p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.EARMUFFS.get()));
        // Held in the hand, earmuffs leave the 0.9 volume unchanged.
        assertEquals(0.9F, play(SoundSource.BLOCKS), 1e-6);
        // Worn earmuffs give a third of the volume, 0.3; reinforced ones a seventh, about 0.129.
        assertEquals(0.3F, wear(p, ModItems.EARMUFFS.get()), 1e-6);
        assertEquals(0.9F / 7, wear(p, ModItems.REINFORCED_EARMUFFS.get()), 1e-6);
    }

    @Test
    void deafnessDropsAllButMasterSoundsWhileItLasts() {
        ServerPlayer p = TestGame.start();
        MobEffect deaf = ModEffects.DEAFENING.get();
        // A vanilla effect does not set the flag; only deafening does.
        p.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 100, 0));
        assertFalse(DeafeningClientState.isActive());
        p.m_7292_(new MobEffectInstance(deaf, 3, 0));
        assertTrue(DeafeningClientState.isActive());
        assertNull(play(SoundSource.BLOCKS));
        // MASTER sounds still play at full volume while deaf.
        assertEquals(0.9F, play(SoundSource.MASTER), 1e-6);
        TestGame.sounds().clear();
        for (int i = 0; i < 3; i++) GameHost.tick();
        // Over the three ticks the effect plays "deafen" twice, then expires and clears the flag.
        assertEquals(2, TestGame.sounds().stream().filter(s -> s.sound().getPath().equals("deafen")).count());
        assertFalse(DeafeningClientState.isActive());
        assertEquals(0.9F, play(SoundSource.BLOCKS), 1e-6);

        p.m_7292_(new MobEffectInstance(deaf, 100, 0));
        p.m_21195_(deaf);
        // Removing it again, when the player no longer has it, changes nothing.
        p.m_21195_(deaf);
        assertEquals(0.9F, play(SoundSource.BLOCKS), 1e-6);

        p.m_7292_(new MobEffectInstance(deaf, 100, 0));
        // The player p keeps its effect through the restart, yet sounds play until the login event
        // runs.
        TestGame.start();
        assertEquals(0.9F, play(SoundSource.BLOCKS), 1e-6);
        // The login event sets the flag again from the effect p still carries.
        MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingIn(p));
        assertNull(play(SoundSource.BLOCKS));
    }

    @Test
    void ringingALargeBellDeafensAndStopsSoundsUnlessReinforcedEarmuffsOrOutOfRange() throws InterruptedException {
        for (String local : new String[] {"bare", "muffled", "far"}) {
            ServerPlayer p = TestGame.start();
            if (local.equals("muffled")) p.setItemSlot(EquipmentSlot.HEAD, new ItemStack(ModItems.REINFORCED_EARMUFFS.get()));
            BlockPos core = new BlockPos(5, 64, 5);
            TestGame.useOn(p, TestGame.bell(BellSize.LARGE, BellMaterial.IRON), core.m_7918_(0, -1, 0), Direction.UP);
            BlockState state = TestGame.level().m_8055_(core);
            // The bell is struck on the face it points toward.
            Direction face = state.m_61143_(BellCoreBlock.DIRECTION);
            // The far player is over a thousand blocks away along x.
            if (local.equals("far")) p.setPos(1100, 64, 5);
            int before = stops();
            state.m_60664_(TestGame.level(), p, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(core), face, core, false));
            // Striking stops no sound and deafens no one at once.
            assertEquals(before, stops());
            assertFalse(DeafeningClientState.isActive());
            assertEquals("large_bell", TestGame.sounds().get(TestGame.sounds().size() - 1).sound().getPath());
            if (!local.equals("bare")) {
                // After 1.5 s and a tick, the muffled or far player has still had no stop and
                // carries no effect.
                Thread.sleep(1500);
                GameHost.tick();
                assertEquals(before, stops());
                assertFalse(DeafeningClientState.isActive() || p.m_21023_(ModEffects.DEAFENING.get()));
            } else {
                // The bare player is ticked until the flag is set, and then exactly one stop has
                // happened.
                TestGame.tickUntil(DeafeningClientState::isActive);
                assertEquals(before + 1, stops());
                // All that plays after the stop is the deafness's own sound, from the tick's end.
                assertEquals(List.of("deafen"), Minecraft.m_91087_().m_91106_().getEngine().playing().stream().map(s -> s.sound().getPath()).toList());
            }
        }
    }
}
