// Stand-in of Forge (not Forge): what a mod's constructor receives; each has its own mod bus.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.config.ModConfig;

public class FMLJavaModLoadingContext {
    private final IEventBus modEventBus = new EventBus();

    public IEventBus getModEventBus() {
        return modEventBus;
    }

    /**
     * The type is ignored; Forge uses it to pick the config file and when it loads.
     */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        ModConfig.specs.add(spec);
    }
}
