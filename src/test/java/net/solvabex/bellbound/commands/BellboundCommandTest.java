/*
 * Runs the bellbound and bellboundClient commands as a test player through GameHost.command and
 * checks their messages, the player's inventory, the blocks placed in TestGame's level and the
 * suggested arguments. run is the common entry: it asserts whether a line should succeed and
 * returns the matching message list. The permission test shows giveBell refused at level 3 and
 * allowed at level 4, while bellboundClient works at level 0.
 */
package net.solvabex.bellbound.commands;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.fml.loading.GameHost;
import net.solvabex.bellbound.TestGame;
import net.solvabex.bellbound.bell.BellMaterial;
import net.solvabex.bellbound.bell.BellSize;
import net.solvabex.bellbound.block.BellCoreBlock;
import net.solvabex.bellbound.client.BellboundClientParameters;
import net.solvabex.bellbound.init.ModBlocks;
import org.junit.jupiter.api.Test;

class BellboundCommandTest {
    static List<String> run(ServerPlayer p, String line, boolean ok) {
        // A line counts as successful only when it records no failure message; the failures are
        // shown when the expectation is wrong.
        CommandSourceStack s = GameHost.command(p, line);
        assertEquals(ok, s.failures.isEmpty(), s.failures.toString());
        return ok ? s.successes : s.failures;
    }

    static long count(ServerPlayer p, BellSize s, BellMaterial m) {
        // Only stacks of exactly one matching bell, item and tags alike, are counted, so a stack
        // of two counts as none.
        return p.m_150109_().items.stream().filter(i -> ItemStack.isSameItemSameTags(i, TestGame.bell(s, m)) && i.m_41613_() == 1).count();
    }

    static long items(ServerPlayer p) {
        return p.m_150109_().items.stream().filter(i -> !i.m_41619_()).count();
    }

    static BlockState at(int x, int y, int z) {
        return TestGame.level().m_8055_(new BlockPos(x, y, z));
    }

    static void assertBell(BlockState s, BellSize size, BellMaterial m) {
        assertEquals(ModBlocks.BELL_CORE.get(), s.m_60734_());
        assertEquals(size, s.m_61143_(BellCoreBlock.SIZE));
        assertEquals(m, s.m_61143_(BellCoreBlock.MATERIAL));
    }

    @Test
    void giveBellToSelfAndToAll() {
        ServerPlayer p = TestGame.start();
        assertEquals(List.of("Gave a Large Gold bell to Player"), run(p, "bellbound giveBell @s large gold", true));
        assertEquals(1, count(p, BellSize.LARGE, BellMaterial.GOLD));
        assertEquals(1, items(p));
        ServerPlayer o = GameHost.join("Other");
        assertEquals(List.of("Gave a Small Iron bell to 2 players"), run(p, "bellbound giveBell @a small iron", true));
        assertEquals(1, count(p, BellSize.SMALL, BellMaterial.IRON));
        assertEquals(1, count(o, BellSize.SMALL, BellMaterial.IRON));

        // Each player whose inventory is full gets a bell of their own on the ground.
        for (ServerPlayer f : List.of(p, o)) for (int i = 0; i < 36; i++) f.m_150109_().items.set(i, new ItemStack(Items.f_41913_, 64));
        run(p, "bellbound giveBell @a small iron", true);
        // The dropped bells are looked for within 2 blocks of the block at (0,64,0).
        List<ItemEntity> drops = TestGame.level().m_45976_(ItemEntity.class, new AABB(new BlockPos(0, 64, 0)).m_82400_(2));
        assertEquals(2, drops.size());
        p.m_150109_().items.set(0, ItemStack.f_41583_);
        // With slot 0 emptied, taking in the first drop gives one small iron bell, proving that
        // drop is one.
        p.m_150109_().m_36054_(drops.get(0).m_32055_());
        assertEquals(1, count(p, BellSize.SMALL, BellMaterial.IRON));
        assertTrue(ItemStack.isSameItemSameTags(TestGame.bell(BellSize.SMALL, BellMaterial.IRON), drops.get(1).m_32055_()));
        assertEquals(1, drops.get(1).m_32055_().m_41613_());
    }

    @Test
    void giveAllBells() {
        ServerPlayer p = TestGame.start();
        // 20 is 4 sizes times 5 materials, one bell each.
        assertEquals(List.of("Gave 20 bells to Player"), run(p, "bellbound giveAllBells @s", true));
        for (BellSize s : BellSize.values()) for (BellMaterial m : BellMaterial.values()) assertEquals(1, count(p, s, m));
        assertEquals(20, items(p));
    }

    @Test
    void placeBellAtPositionAndAtPlayer() {
        ServerPlayer p = TestGame.start();
        run(p, "bellbound placeBell 0 64 0 medium copper", true);
        assertBell(at(0, 64, 0), BellSize.MEDIUM, BellMaterial.COPPER);
        // A medium bell fills 4 blocks on each axis, so (3,67,3) is its far corner and (4,64,0)
        // lies just outside.
        assertEquals(ModBlocks.BELL_STRUCTURE.get(), at(3, 67, 3).m_60734_());
        assertTrue(at(4, 64, 0).isAir());
        // This small bell would overlap the medium one, so no core is placed.
        run(p, "bellbound placeBell 1 64 1 small iron", true);
        assertTrue(at(1, 64, 1).isAir());
        assertTrue(TestGame.level().blockEntities().isEmpty());
        p.setPos(10.7, 70, -3.2);
        // Without coordinates the bell goes at the player's block: (10.7, 70, -3.2) rounds down to
        // (10, 70, -4).
        run(p, "bellbound placeBell small iron", true);
        assertBell(at(10, 70, -4), BellSize.SMALL, BellMaterial.IRON);
    }

    @Test
    void placeAllBellsInARow() {
        run(TestGame.start(), "bellbound placeAllBells 0 64 0", true);
        int x = 0;
        for (BellSize s : BellSize.values()) for (BellMaterial m : BellMaterial.values()) {
            assertBell(at(x, 64, 0), s, m);
            // Each bell starts where the previous one's width ends, so they stand side by side
            // along x.
            x += s.getSizeInBlocks();
        }
    }

    @Test
    void infoOnBellAndOnOtherBlock() {
        ServerPlayer p = TestGame.start();
        run(p, "bellbound placeBell 0 64 0 medium gold", true);
        // (2,65,1) is inside the medium bell at the origin, and the reply names the queried
        // position.
        List<String> out = run(p, "bellbound info 2 65 1", true);
        assertEquals(List.of("Bell at 2, 65, 1", "Size: Medium, material: Gold", "Effects:"), out.subList(0, 3));
        assertEquals(6, out.size());
        String[] secs = {"16", "15", "18"};
        // Each effect line must end in a name and a time of 0:16, 0:15 and 0:18 in turn.
        for (int i = 0; i < 3; i++) assertTrue(out.get(3 + i).matches(".+ \\S+: 0:" + secs[i]), out.get(3 + i));
        assertEquals(List.of("There is no bell at that position"), run(p, "bellbound info 5 64 5", false));
    }

    @Test
    void suggestsSizesThenMaterials() {
        CommandSourceStack src = new CommandSourceStack(TestGame.start(), 4);
        var d = GameHost.SERVER_COMMANDS;
        // Suggestions come in alphabetical order, sizes first, then materials once a size is
        // given.
        assertEquals(List.of("large", "medium", "small", "ultra"), d.getCompletionSuggestions(d.parse("bellbound giveBell @s ", src)).join().getList().stream().map(s -> s.getText()).toList());
        assertEquals(List.of("amethyst", "copper", "gold", "iron", "netherite"), d.getCompletionSuggestions(d.parse("bellbound giveBell @s large ", src)).join().getList().stream().map(s -> s.getText()).toList());
    }

    @Test
    void clientParameterForAnyPlayer() {
        ServerPlayer p = TestGame.start();
        // Level 0 shows the client command needs no permission.
        p.permissionLevel = 0;
        BellboundClientParameters params = BellboundClientParameters.getInstance();
        String line = "bellboundClient shouldRenderBellStructures false";
        try {
            assertEquals(List.of("shouldRenderBellStructures is now false"), run(p, line, true));
            assertFalse(params.shouldRenderBellStructure());
            // Setting the value it already has fails, with its own message.
            assertEquals(List.of("shouldRenderBellStructures is already false"), run(p, line, false));
            assertFalse(params.shouldRenderBellStructure());
        } finally {
            params.setShouldRenderBellStructure(true);
        }
    }

    @Test
    void refusedWithoutPermissionOrWithUnknownSize() {
        ServerPlayer p = TestGame.start();
        p.permissionLevel = 3;
        run(p, "bellbound giveBell @s large gold", false);
        assertEquals(0, items(p));
        p.permissionLevel = 4;
        // "huge" is no size, so the command fails and places nothing.
        run(p, "bellbound placeBell 0 64 0 huge iron", false);
        assertTrue(at(0, 64, 0).isAir());
    }
}
