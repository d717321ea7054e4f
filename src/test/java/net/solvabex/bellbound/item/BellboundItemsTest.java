/*
 * Checks the bellbound items in a started TestGame: names built from the BellAttrib size and
 * material, default and ticked stacks falling back to small iron, the small bell's sound, earmuffs
 * put on by using them, and the creative tab's contents. with and attrib write and read the
 * BellAttrib compound that these cases work through.
 */
package net.solvabex.bellbound.item;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import org.junit.jupiter.api.Test;
import net.solvabex.bellbound.TestGame;
import net.solvabex.bellbound.bell.*;
import net.solvabex.bellbound.init.ModItems;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.*;
import net.minecraftforge.fml.loading.GameHost;
import net.minecraftforge.registries.ForgeRegistries;

class BellboundItemsTest {
    /** The name the game shows: the translation of the item's description id for the stack. */
    static String name(ItemStack s) { return Component.m_237115_(s.m_41720_().m_5671_(s)).getString(); }

    /**
     * Arguments are key and value pairs; an odd count would overrun the array at kv[i + 1].
     */
    static ItemStack with(Item item, String... kv) {
        ItemStack s = new ItemStack(item);
        CompoundTag a = new CompoundTag();
        for (int i = 0; i < kv.length; i += 2) a.m_128359_(kv[i], kv[i + 1]);
        s.m_41784_().m_128365_("BellAttrib", a);
        return s;
    }

    static String attrib(ItemStack s) {
        // Null when the stack has no tag; otherwise size then material joined, so small iron reads
        // "smalliron".
        return s.m_41783_() == null ? null : s.m_41783_().m_128469_("BellAttrib").m_128461_("Size") + s.m_41783_().m_128469_("BellAttrib").m_128461_("Material");
    }

    @Test
    void namesReadSizeAndMaterial() {
        TestGame.start();
        Item core = ModItems.BELL_CORE.get(), plate = ModItems.BELL_PLATE.get();
        assertEquals("Large Gold Bell", name(TestGame.bell(BellSize.LARGE, BellMaterial.GOLD)));
        assertEquals("Copper Bell Plate", name(with(plate, "Material", "copper")));
        // An unknown size, a missing material or an unknown material gives the plain name without
        // size or material.
        assertEquals("Bell", name(with(core, "Size", "huge", "Material", "iron")));
        assertEquals("Bell", name(with(core, "Size", "small")));
        assertEquals("Bell Plate", name(with(plate, "Material", "wood")));
        assertEquals("Bell Plate", name(new ItemStack(plate)));
        assertEquals("Bell Plate Blueprint", name(with(ModItems.BELL_PLATE_BLUEPRINT.get(), "Material", "iron")));
        // Reading a name leaves a stack without a tag as it was, so it still stacks with fresh ones.
        for (Item item : List.of(core, ModItems.BELL_PLATE_BLUEPRINT.get())) {
            ItemStack fresh = new ItemStack(item);
            name(fresh);
            assertNull(fresh.m_41783_());
        }
    }

    @Test
    void defaultStacksAndInventoryTicksFillMissingAttributesWithSmallIron() {
        ServerPlayer p = TestGame.start();
        Item core = ModItems.BELL_CORE.get(), plate = ModItems.BELL_PLATE.get(), bp = ModItems.BELL_PLATE_BLUEPRINT.get();
        assertEquals("smalliron", attrib(core.m_7968_()));
        assertEquals("iron", attrib(plate.m_7968_()));
        assertNull(bp.m_7968_().m_41783_());
        List<ItemStack> stacks = List.of(new ItemStack(core), with(core, "Size", "large"), TestGame.bell(BellSize.ULTRA, BellMaterial.COPPER),
                new ItemStack(plate), with(plate), with(plate, "Material", "gold"), new ItemStack(bp));
        // The seven stacks go into slots 3 to 9, so one tick runs their inventory updates.
        for (int i = 0; i < stacks.size(); i++) p.m_150109_().m_6836_(i + 3, stacks.get(i));
        GameHost.tick();
        // A core with only "large" comes back "smalliron": an incomplete tag is reset to both
        // defaults, not filled key by key.
        assertEquals(List.of("smalliron", "smalliron", "ultracopper", "iron", "iron", "gold"), stacks.subList(0, 6).stream().map(BellboundItemsTest::attrib).toList());
        assertNull(stacks.get(6).m_41783_());
    }

    @Test
    void smallBellRingsAndEarmuffsGoOnTheHead() {
        ServerPlayer p = TestGame.start();
        p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.SMALL_BELL.get()));
        ModItems.SMALL_BELL.get().m_7203_(TestGame.level(), p, InteractionHand.MAIN_HAND);
        var played = TestGame.sounds().get(0);
        assertEquals("minecraft:block.note_block.bell", played.sound().toString());
        // The volume is exactly 1 and the pitch lies in [0.5, 1.2).
        assertTrue(played.volume() == 1 && played.pitch() >= 0.5f && played.pitch() < 1.2f);
        for (Item muffs : List.of(ModItems.EARMUFFS.get(), ModItems.REINFORCED_EARMUFFS.get())) {
            // Using earmuffs swaps them with the head slot: what was worn ends up in the hand, so
            // the second round finds the first earmuffs there.
            ItemStack worn = p.m_6844_(EquipmentSlot.HEAD);
            p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(muffs));
            muffs.m_7203_(TestGame.level(), p, InteractionHand.MAIN_HAND);
            assertSame(muffs, p.m_6844_(EquipmentSlot.HEAD).m_41720_());
            assertSame(worn, p.getItemInHand(InteractionHand.MAIN_HAND));
        }
    }

    @Test
    void creativeTabListsTheSevenItemsInOrder() {
        TestGame.start();
        CreativeModeTab tab = ForgeRegistries.CREATIVE_MODE_TABS.getValue(ResourceLocation.fromNamespaceAndPath("bellbound", "bellbound"));
        // The tab lists seven items, in this order, by registry path.
        assertEquals(List.of("small_bell", "blueprint_crafting_table", "blueprint", "bell_plate_blueprint", "bell_blueprint", "earmuffs", "reinforced_earmuffs"),
                tab.getDisplayItems().stream().map(s -> ForgeRegistries.ITEMS.getKey(s.m_41720_()).getPath()).toList());
        assertEquals("Bellbound", tab.getDisplayName().getString());
    }
}
