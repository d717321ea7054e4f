/*
 * Entry point of the mod. The constructor registers each deferred registry (tabs, items, blocks,
 * sounds, effects, recipes, menu types and block entities) on the mod event bus, registers this
 * instance on the Forge game bus, and registers the client config spec from Config.
 */
package net.solvabex.bellbound;

import net.solvabex.bellbound.init.ModBlockEntity;
import net.solvabex.bellbound.init.ModBlocks;
import net.solvabex.bellbound.init.ModEffects;
import net.solvabex.bellbound.init.ModItems;
import net.solvabex.bellbound.init.ModMenuTypes;
import net.solvabex.bellbound.init.ModRecipes;
import net.solvabex.bellbound.init.ModSounds;
import net.solvabex.bellbound.init.ModTabs;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(Bellbound.MODID)
public class Bellbound {

    public static final String MODID = "bellbound";

    public Bellbound(FMLJavaModLoadingContext context) {
        IEventBus modEventBus = context.getModEventBus();
        ModTabs.register(modEventBus);
        ModItems.register(modEventBus);
        ModBlocks.register(modEventBus);
        ModSounds.register(modEventBus);
        ModEffects.register(modEventBus);
        ModRecipes.register(modEventBus);
        ModMenuTypes.register(modEventBus);
        ModBlockEntity.register(modEventBus);

        MinecraftForge.EVENT_BUS.register(this);

        // CLIENT type means each client loads and keeps its own copy of the warning toggle.
        context.registerConfig(ModConfig.Type.CLIENT, Config.SPEC);
    }

}
