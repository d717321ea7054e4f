/*
 * Registers the blueprint crafting table's menu type under "bellbound" through a deferred register
 * that register attaches to the mod event bus.
 */
package net.solvabex.bellbound.init;

import net.solvabex.bellbound.screen.BlueprintCraftingTableMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenuTypes {
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "bellbound");

    /**
     * Forge's factory builds the client's copy of the menu from the (id, inventory, buffer)
     * constructor.
     */
    public static final RegistryObject<MenuType<BlueprintCraftingTableMenu>> BLUEPRINT_CRAFTING_TABLE_MENU =
            MENUS.register("blueprint_crafting_table_menu", () -> IForgeMenuType.create(BlueprintCraftingTableMenu::new));

    /**
     * Without this call the menu type is never registered, and get() on
     * BLUEPRINT_CRAFTING_TABLE_MENU fails.
     */
    public static void register(IEventBus eventBus) {
        MENUS.register(eventBus);
    }
}
