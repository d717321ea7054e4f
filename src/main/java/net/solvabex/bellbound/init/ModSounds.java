/*
 * Registers five sound events under "bellbound", one ring per bell size plus the deafen sound, and
 * maps a bell size to its ring. Each event is made by registerSoundEvent's supplier when the sound
 * registry fires, so getBellSound only works once register has attached the deferred register and
 * registration has run.
 */
package net.solvabex.bellbound.init;

import net.solvabex.bellbound.bell.BellSize;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * One ring per bell size plus the ringing heard while deafened; the files are named in
 * assets/bellbound/sounds.json.
 */
public class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "bellbound");

    public static final RegistryObject<SoundEvent> SMALL_BELL = registerSoundEvent("small_bell");
    public static final RegistryObject<SoundEvent> MEDIUM_BELL = registerSoundEvent("medium_bell");
    public static final RegistryObject<SoundEvent> LARGE_BELL = registerSoundEvent("large_bell");
    public static final RegistryObject<SoundEvent> ULTRA_BELL = registerSoundEvent("ultra_bell");

    public static final RegistryObject<SoundEvent> DEAFEN = registerSoundEvent("deafen");

    /**
     * The switch expression has no default, so it must name every BellSize constant; adding a size
     * without a case here fails to compile. A null size throws NullPointerException.
     */
    public static SoundEvent getBellSound(BellSize size) {
        return switch (size) {
            case SMALL -> SMALL_BELL.get();
            case MEDIUM -> MEDIUM_BELL.get();
            case LARGE -> LARGE_BELL.get();
            case ULTRA -> ULTRA_BELL.get();
        };
    }

    /**
     * Variable range: how far the sound carries follows the volume it is played at.
     */
    private static RegistryObject<SoundEvent> registerSoundEvent(String name) {
        // The same name serves as the registry path and as the sound's own ID, so both read
        // bellbound:<name>, the key sounds.json has to use.
        return SOUND_EVENTS.register(name,
                () -> SoundEvent.m_262824_(ResourceLocation.fromNamespaceAndPath("bellbound", name)));
    }

    public static void register(IEventBus eventBus) {
        SOUND_EVENTS.register(eventBus);
    }
}
