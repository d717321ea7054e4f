package net.solvabex.bellbound;

import static org.junit.jupiter.api.Assertions.fail;

import java.util.List;
import java.util.function.BooleanSupplier;

import net.solvabex.bellbound.bell.BellMaterial;
import net.solvabex.bellbound.bell.BellSize;
import net.solvabex.bellbound.init.ModItems;
import net.solvabex.bellbound.item.BellCoreBlockItem;
import net.minecraft.client.Minecraft;
import net.minecraft.client.sounds.SoundEngine;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.loading.GameHost;

/** Boots the game through the stand-in host, as the game loads the mod, and acts as its player. */
public final class TestGame {
    private TestGame() { }

    /** A new world with the mod loaded and the player "Player" logged in at 0 64 0. */
    public static ServerPlayer start() {
        ServerPlayer player = GameHost.newWorld("Player");
        // Drops sounds from world creation so each test counts only its own.
        sounds().clear();
        return player;
    }

    public static ServerLevel level() {
        return GameHost.server.overworld();
    }

    public static ItemStack bell(BellSize size, BellMaterial material) {
        return ((BellCoreBlockItem) ModItems.BELL_CORE.get()).getFromMaterialAndSize(material, size);
    }

    /** Puts the stack in the player's main hand and uses it on the face of the block at pos (stone is set there first). */
    public static InteractionResult useOn(ServerPlayer player, ItemStack stack, BlockPos pos, Direction face) {
        // Stone is set first, so the used face always belongs to a solid block whatever was there
        // before.
        level().m_7731_(pos, Blocks.f_50069_.m_49966_(), 3);
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        BlockHitResult hit = new BlockHitResult(Vec3.m_82512_(pos), face, pos, false);
        // Goes through the item's own use-on logic, as a real click would.
        return stack.m_41720_().m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, hit));
    }

    /** Every sound the client has played since start(). */
    public static List<SoundEngine.Played> sounds() {
        return Minecraft.m_91087_().m_91106_().getEngine().played();
    }

    /** Ticks the game until the condition holds, for up to five seconds: what the mod hands to the server thread for later. */
    public static void tickUntil(BooleanSupplier condition) {
        waitFor(() -> {
            // One server tick per poll. At 20 ms per poll over 5000 ms that is at most about 250
            // ticks, fewer if ticks are slow.
            GameHost.tick();
            return condition.getAsBoolean();
        });
    }

    /** Waits up to five seconds for what the mod does on its own threads. */
    public static void waitFor(BooleanSupplier condition) {
        // Checks the condition before sleeping, so one that already holds returns at once.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            // The deadline is checked after the condition, so the last check can land just past
            // five seconds.
            if (System.currentTimeMillis() > end) fail("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Rethrown unchecked so callers need not declare InterruptedException.
                throw new IllegalStateException(e);
            }
        }
    }
}
