/*
 * Drives the blueprint crafting table through a test game: a player places it and opens its menu,
 * then the tests fill blueprint slot 0 and grid slots 1 to 9 and read the result from slot 10. The
 * helpers share the fixed position POS, so place must run before open. Each call to grid or result
 * overwrites all ten input slots. The first three tests check crafting, pattern and material
 * matching, quick-moves, and what closing the menu gives back. The last test reads each recipe
 * file through its serializer and a byte buffer, then checks that both copies give the same
 * results and matches.
 */
package net.solvabex.bellbound.screen;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import com.google.gson.*;
import org.junit.jupiter.api.Test;
import net.solvabex.bellbound.TestGame;
import net.solvabex.bellbound.init.*;
import net.solvabex.bellbound.recipe.*;
import net.minecraft.client.Minecraft;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;
import net.minecraftforge.fml.loading.ClasspathResources;
import net.minecraftforge.registries.ForgeRegistries;

class BlueprintCraftingTableTest {
    /**
     * Results are compared by this text, for example "Iron Bell Plate", not by stack equality.
     */
    static String name(ItemStack s) { return s.m_41720_().m_5671_(s); }

    /**
     * Makes a bell plate of n items whose BellAttrib compound holds only a Material string; plates
     * of different material strings give no bell, as the mixed-material case shows.
     */
    static ItemStack plate(String material, int n) {
        ItemStack s = new ItemStack(ModItems.BELL_PLATE.get(), n);
        s.m_41784_().m_128365_("BellAttrib", new CompoundTag());
        s.m_41784_().m_128469_("BellAttrib").m_128359_("Material", material);
        return s;
    }

    static final BlockPos POS = new BlockPos(3, 64, 0);

    static ServerPlayer place() {
        ServerPlayer p = TestGame.start();
        p.facing = Direction.EAST;
        // The table is placed by using it on the top face of the block one below POS, so it lands
        // at POS. The player faces east and the assertion expects the table to face the opposite
        // way, west.
        TestGame.useOn(p, new ItemStack(ModItems.BLUEPRINT_CRAFTING_TABLE.get()), POS.m_5484_(Direction.DOWN, 1), Direction.UP);
        assertEquals(Direction.WEST, TestGame.level().m_8055_(POS).m_61143_(HorizontalDirectionalBlock.f_54117_));
        return p;
    }

    /**
     * Sums over every inventory stack of the item, so split stacks add up; the cursor stack is not
     * in this list, as the first test's counts show.
     */
    static int count(ServerPlayer p, Item item) {
        return p.m_150109_().items.stream().filter(s -> s.m_150930_(item)).mapToInt(ItemStack::m_41613_).sum();
    }

    static BlueprintCraftingTableMenu open(ServerPlayer p) {
        BlockState table = TestGame.level().m_8055_(POS);
        // Uses the table from above at its block centre and expects CONSUME and the title; the
        // cast below fails if some other menu is the open one.
        assertEquals(InteractionResult.CONSUME, table.m_60664_(TestGame.level(), p, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(POS), Direction.UP, POS, false)));
        assertEquals("Blueprint Crafting Table", Minecraft.m_91087_().f_91080_.getTitle().getString());
        return (BlueprintCraftingTableMenu) p.f_36096_;
    }

    static void grid(BlueprintCraftingTableMenu m, Item bp, ItemStack... stacks) {
        m.f_38839_.get(0).m_269060_(bp == null ? ItemStack.f_41583_ : new ItemStack(bp));
        // Copies each stack so that one object, like fe passed twice, can fill several slots
        // without sharing a count. Missing entries leave slots empty, so result(m, bb, fe, fe)
        // fills slots 1 and 2 and clears 3 to 9.
        for (int i = 0; i < 9; i++) m.f_38839_.get(i + 1).m_269060_(i < stacks.length ? stacks[i].m_41777_() : ItemStack.f_41583_);
    }

    @Test
    void craftsPlatesAndBellsOnTheTable() {
        ServerPlayer p = place();
        BlueprintCraftingTableMenu m = open(p);
        p.m_150109_().m_6836_(0, new ItemStack(ModItems.BELL_PLATE_BLUEPRINT.get()));
        // Menu slot 38 holds inventory slot 0 here, so quick-moving it sends the blueprint into
        // blueprint slot 0.
        m.m_7648_(p, 38);
        assertTrue(m.f_38839_.get(0).m_7993_().m_150930_(ModItems.BELL_PLATE_BLUEPRINT.get()));
        // Puts three iron ingots in each grid slot except the centre, slot 5, which gets three of
        // another item; this is the plate pattern.
        for (int i = 1; i < 10; i++) m.f_38839_.get(i).m_269060_(new ItemStack(i == 5 ? Items.f_41913_ : Items.f_42416_, 3));
        assertEquals("Iron Bell Plate", name(m.f_38839_.get(10).m_7993_()));
        // Taking one result puts one plate on the cursor and uses one item from each grid slot, so
        // the centre goes from 3 to 2.
        m.clicked(10, false, p);
        assertEquals("Iron Bell Plate", name(m.getCarried()));
        assertEquals(2, m.f_38839_.get(5).m_7993_().m_41613_());
        // Quick-moving the result crafts until an input runs out: each slot had 2 left, giving 2
        // plates in the inventory and emptying slot 1 and the result.
        m.m_7648_(p, 10);
        assertTrue(m.f_38839_.get(10).m_7993_().m_41619_());
        assertTrue(m.f_38839_.get(1).m_7993_().m_41619_());
        assertEquals(2, count(p, ModItems.BELL_PLATE.get()));
        // An ingot left in the grid comes back stackable with an untouched one.
        m.f_38839_.get(1).m_269060_(new ItemStack(Items.f_42416_));
        p.m_150109_().m_36054_(new ItemStack(Items.f_42416_));
        // Closing gives back the blueprint and the carried plate (2 + 1 = 3), and the leftover
        // ingot joins the other one into a single stack of 2.
        p.closeContainer();
        assertEquals(1, count(p, ModItems.BELL_PLATE_BLUEPRINT.get()));
        assertEquals(3, count(p, ModItems.BELL_PLATE.get()));
        assertEquals(List.of(2), p.m_150109_().items.stream().filter(s -> s.m_150930_(Items.f_42416_)).map(ItemStack::m_41613_).toList());

        m = open(p);
        // Two gold plates in slots 2 and 9 make a small bell here, as two plates in slots 1 and 2
        // do in the next test.
        grid(m, ModItems.BELL_BLUEPRINT.get(), ItemStack.f_41583_, plate("gold", 1), ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_, plate("gold", 1));
        assertEquals("Small Gold Bell", name(m.f_38839_.get(10).m_7993_()));
        // Closing without taking the bell returns the blueprint and both plates: 3 + 2 = 5.
        p.closeContainer();
        assertFalse(p.f_36096_ instanceof BlueprintCraftingTableMenu);
        assertEquals(1, count(p, ModItems.BELL_BLUEPRINT.get()));
        assertEquals(5, count(p, ModItems.BELL_PLATE.get()));
    }

    /**
     * Fills the grid, then gives the name of what slot 10 offers, or empty text when it offers
     * nothing, as the failing cases expect.
     */
    static String result(BlueprintCraftingTableMenu m, Item bp, ItemStack... stacks) {
        grid(m, bp, stacks);
        ItemStack r = m.f_38839_.get(10).m_7993_();
        return r.m_41619_() ? "" : name(r);
    }

    @Test
    void matchesOnlyTheRightBlueprintPatternAndPlates() {
        ServerPlayer p = place();
        BlueprintCraftingTableMenu m = open(p);
        ItemStack i = new ItemStack(Items.f_42416_), b = new ItemStack(Items.f_41913_), e = ItemStack.f_41583_, fe = plate("iron", 1);
        Item pb = ModItems.BELL_PLATE_BLUEPRINT.get(), bb = ModItems.BELL_BLUEPRINT.get();
        // The plate pattern gives nothing under the bell blueprint, with no blueprint, with
        // another centre item, with a gap in slot 1, or with the centre item moved to slot 1: both
        // the blueprint and each position count.
        assertEquals("", result(m, bb, i, i, i, i, b, i, i, i, i));
        assertEquals("", result(m, null, i, i, i, i, b, i, i, i, i));
        assertEquals("", result(m, pb, i, i, i, i, new ItemStack(Items.f_41912_), i, i, i, i));
        assertEquals("", result(m, pb, e, i, i, i, b, i, i, i, i));
        assertEquals("", result(m, pb, b, i, i, i, i, i, i, i, i));
        // Four iron plates in slots 1, 3, 5 and 9 make a medium bell. Three plates, one plate,
        // mixed materials, plates without BellAttrib, and plates under the plate blueprint make
        // nothing.
        assertEquals("Medium Iron Bell", result(m, bb, fe, e, fe, e, fe, e, e, e, fe));
        assertEquals("", result(m, bb, fe, fe, fe));
        assertEquals("", result(m, bb, fe));
        assertEquals("", result(m, bb, fe, plate("gold", 1)));
        assertEquals("", result(m, bb, new ItemStack(ModItems.BELL_PLATE.get()), new ItemStack(ModItems.BELL_PLATE.get())));
        assertEquals("", result(m, pb, fe, fe));
        // Two matching plates make a small bell; picking the blueprint back out of slot 0 then
        // clears the result.
        assertEquals("Small Iron Bell", result(m, bb, fe, fe));
        m.clicked(0, false, p);
        assertTrue(m.f_38839_.get(10).m_7993_().m_41619_());
    }

    @Test
    void quickMovesFallBackToTheGridAndStopWhenTheInventoryIsFull() {
        ServerPlayer p = place();
        BlueprintCraftingTableMenu m = open(p);
        ItemStack fe = plate("iron", 1);
        grid(m, ModItems.BELL_BLUEPRINT.get(), fe, fe);
        // Fills all 36 inventory slots with stacks of 64, then slot 0 gets a blank blueprint.
        for (int s = 0; s < 36; s++) p.m_150109_().m_6836_(s, new ItemStack(Items.f_41913_, 64));
        p.m_150109_().m_6836_(0, new ItemStack(ModItems.BLUEPRINT.get()));
        // With no room, quick-moving the result crafts nothing: the bell is still offered and slot
        // 2 keeps its one plate.
        m.m_7648_(p, 10);
        assertEquals("Small Iron Bell", name(m.f_38839_.get(10).m_7993_()));
        assertEquals(1, m.f_38839_.get(2).m_7993_().m_41613_());
        // The blueprint cannot go to slot 0, which already holds the bell blueprint, so it falls
        // back to the first empty grid slot, 3; that extra item then breaks the match.
        m.m_7648_(p, 38);
        assertTrue(m.f_38839_.get(3).m_7993_().m_150930_(ModItems.BLUEPRINT.get()));
        assertTrue(m.f_38839_.get(10).m_7993_().m_41619_());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Test
    void everyRecipeReadsThroughItsSerializerAndSurvivesTheNetwork() {
        TestGame.start();
        Map<BlueprintBaseRecipe, BlueprintBaseRecipe> sent = new LinkedHashMap<>();
        // Reads each recipe file with the serializer named by its type field and an id in the
        // bellbound namespace, writes it to a buffer and reads it back; the map pairs each decoded
        // recipe with its copy from the buffer.
        ClasspathResources.find("data/bellbound/recipes/.+\\.json").forEach((path, text) -> {
            JsonObject json = JsonParser.parseString(text).getAsJsonObject();
            RecipeSerializer ser = ForgeRegistries.RECIPE_SERIALIZERS.getValue(ResourceLocation.bySeparator(json.get("type").getAsString(), ':'));
            ResourceLocation id = ResourceLocation.fromNamespaceAndPath("bellbound", path);
            BlueprintBaseRecipe r = (BlueprintBaseRecipe) ser.m_6729_(id, json);
            FriendlyByteBuf buf = new FriendlyByteBuf();
            ser.m_6178_(buf, r);
            sent.put(r, (BlueprintBaseRecipe) ser.m_8005_(id, buf));
        });
        Set<String> results = new HashSet<>();
        List<BlueprintCraftingContainer> grids = new ArrayList<>();
        for (BlueprintBaseRecipe r : sent.keySet()) {
            results.add(name(r.m_8043_(null)));
            // Builds two grids per recipe, one for each blueprint, with the recipe's ingredients
            // in slots 1 onward in their listed order.
            for (Item bp : List.of(ModItems.BELL_PLATE_BLUEPRINT.get(), ModItems.BELL_BLUEPRINT.get())) {
                BlueprintCraftingContainer c = new BlueprintCraftingContainer();
                c.m_6836_(0, new ItemStack(bp));
                List<BellDataIngredient> in = r.getBaseDataIngredients();
                for (int i = 0; i < in.size(); i++) c.m_6836_(i + 1, in.get(i).toStack());
                grids.add(c);
            }
        }
        // The recipes must give 25 distinct results.
        assertEquals(25, results.size());
        int matches = 0;
        for (var e : sent.entrySet()) {
            // The copy from the buffer must give the same item and tags, and must agree with the
            // original on every grid.
            assertTrue(ItemStack.isSameItemSameTags(e.getKey().m_8043_(null), e.getValue().m_8043_(null)));
            for (BlueprintCraftingContainer c : grids) {
                boolean hit = e.getKey().m_5818_(c, TestGame.level());
                assertEquals(hit, e.getValue().m_5818_(c, TestGame.level()));
                if (hit) matches++;
            }
        }
        // Hits over all recipe and grid pairs must total 25, the same as the number of distinct
        // results.
        assertEquals(25, matches);
    }
}
