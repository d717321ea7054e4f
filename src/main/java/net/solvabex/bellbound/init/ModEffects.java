package net.solvabex.bellbound.init;

import net.solvabex.bellbound.effects.DeafeningEffect;
import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEffects {
    /**
     * Same "bellbound" namespace as the other registers.
     */
    public static final DeferredRegister<MobEffect> MOB_EFFECTS =
            DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "bellbound");

    /**
     * Given by large and ultra bells; while it lasts the client mutes every sound except MASTER.
     */
    public static final RegistryObject<MobEffect> DEAFENING = MOB_EFFECTS.register("deafening", DeafeningEffect::new);

    /**
     * Needs the mod event bus like the other registers.
     */
    public static void register(IEventBus eventBus) {
        MOB_EFFECTS.register(eventBus);
    }
}
