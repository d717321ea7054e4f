/*
 * Registers one creative-mode tab under the bellbound namespace through a deferred register. The
 * tab has a small bell stack as its icon and the tabs.bellbound translation key as its title, and
 * it lists seven mod items in a fixed order. Nothing is registered until register(eventBus)
 * attaches the deferred register to an event bus.
 */
package net.solvabex.bellbound.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModTabs {
    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.f_279569_,
                    "bellbound");

    /**
     * The ModItems entries are read with get() only inside lambdas, so they are resolved when the
     * tab builds its icon and contents, not when this class loads.
     */
    public static final RegistryObject<CreativeModeTab> BELLBOUND_TAB =
            TABS.register("bellbound", () -> CreativeModeTab.builder()
                    .m_257737_(() -> new ItemStack(ModItems.SMALL_BELL.get()))
                    .m_257941_(Component.m_237115_("tabs.bellbound"))
                    .m_257501_((parameters, output) -> {
                        output.m_246326_(ModItems.SMALL_BELL.get());

                        output.m_246326_(ModItems.BLUEPRINT_CRAFTING_TABLE.get());
                        output.m_246326_(ModItems.BLUEPRINT.get());
                        output.m_246326_(ModItems.BELL_PLATE_BLUEPRINT.get());
                        output.m_246326_(ModItems.BELL_BLUEPRINT.get());

                        output.m_246326_(ModItems.EARMUFFS.get());
                        output.m_246326_(ModItems.REINFORCED_EARMUFFS.get());
                    }).m_257652_());

    /**
     * Must be called with the mod event bus for the BELLBOUND_TAB entry to exist.
     */
    public static void register(IEventBus eventBus) {
        TABS.register(eventBus);
    }
}
