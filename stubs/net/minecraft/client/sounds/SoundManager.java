// Stand-in of Minecraft 1.20.1 (not the game): the client's sound manager.
package net.minecraft.client.sounds;

import net.minecraft.client.resources.sounds.SoundInstance;

public class SoundManager {
    private final SoundEngine engine = new SoundEngine();

    /** play: hands the sound to the engine. */
    public void m_120367_(SoundInstance sound) {
        engine.m_120312_(sound);
    }

    /** stop: stops every playing sound. */
    public void m_120405_() {
        engine.stopAll();
    }

    public SoundEngine getEngine() {
        return engine;
    }
}
