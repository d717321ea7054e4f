/*
 * Checks that booting the game leaves every registry entry of the mod in place and the
 * warning-message config on, and that each texture path the renderers and screen build exists
 * under assets/bellbound/textures. The first test needs TestGame.start to boot the game first; the
 * second only builds paths from the enums and looks them up on the classpath.
 */
package net.solvabex.bellbound;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.solvabex.bellbound.bell.BellMaterial;
import net.solvabex.bellbound.bell.BellSize;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

class BellboundLoadingTest {

    /**
     * Looks each name up by ID and checks the key of the entry returned equals that ID, so a
     * missing name fails even where a lookup of an unknown ID returns some other entry instead of
     * null; the name is the failure message.
     */
    private static <T> void assertRegistered(IForgeRegistry<T> registry, String... names) {
        for (String name : names) {
            ResourceLocation id = ResourceLocation.fromNamespaceAndPath("bellbound", name);
            assertEquals(id, registry.getKey(registry.getValue(id)), name);
        }
    }

    @Test
    void loadingRegistersEveryEntryAndTheClientConfig() {
        // Boots the game so the deferred registers have fired before anything is looked up.
        TestGame.start();
        assertRegistered(ForgeRegistries.BLOCKS, "bell_core", "bell_structure", "blueprint_crafting_table");
        assertRegistered(ForgeRegistries.ITEMS, "bell_core", "small_bell", "blueprint_crafting_table", "blueprint",
                "bell_plate", "bell_plate_blueprint", "bell_blueprint", "earmuffs", "reinforced_earmuffs");
        assertRegistered(ForgeRegistries.BLOCK_ENTITY_TYPES, "bell_core", "bell_structure");
        assertRegistered(ForgeRegistries.MOB_EFFECTS, "deafening");
        assertRegistered(ForgeRegistries.SOUND_EVENTS, "small_bell", "medium_bell", "large_bell", "ultra_bell", "deafen");
        assertRegistered(ForgeRegistries.MENU_TYPES, "blueprint_crafting_table_menu");
        assertRegistered(ForgeRegistries.RECIPE_SERIALIZERS, "blueprint", "blueprint_unshaped");
        assertRegistered(ForgeRegistries.RECIPE_TYPES, "blueprint", "blueprint_unshaped");
        assertRegistered(ForgeRegistries.CREATIVE_MODE_TABS, "bellbound");
        // The warning-message option has to read true on a fresh start.
        assertTrue(Config.SHOW_WARNING_MESSAGE.get());
    }

    @Test
    void everyTexturePathTheRenderersAndScreenBuildIsOnTheClasspath() {
        List<String> paths = new java.util.ArrayList<>(List.of("gui/blueprint_crafting_table", "item/plates/bell_plate_blueprint", "item/blueprint_bell"));
        // Builds two structure textures for each size and one bell texture for each size and
        // material pair, then one plate per material: with S sizes and M materials that is 3 + S ×
        // (2 + M) + M paths.
        for (BellSize size : BellSize.values()) {
            paths.add("block/bell/structures/" + size.m_7912_() + "_bell_structure");
            paths.add("block/bell/structures/top/" + size.m_7912_() + "_bell_structure_top");
            for (BellMaterial material : BellMaterial.values()) paths.add("block/bell/" + size.m_7912_() + "/" + material.m_7912_() + "_bell");
        }
        for (BellMaterial material : BellMaterial.values()) paths.add("item/plates/" + material.m_7912_() + "_bell_plate");
        // Each path is looked up as a .png under /assets/bellbound/textures/, with the path as the
        // failure message.
        for (String path : paths) {
            assertNotNull(getClass().getResource("/assets/bellbound/textures/" + path + ".png"), path);
        }
    }
}
