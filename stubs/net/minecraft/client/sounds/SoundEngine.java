// Stand-in of Minecraft 1.20.1 (not the game): the sound engine; records what it plays.
package net.minecraft.client.sounds;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;

public class SoundEngine {
    public record Played(ResourceLocation sound, SoundSource source, float volume, float pitch, double x, double y, double z) {}

    /** Told of every sound played (the launcher prints them). */
    public static volatile Consumer<Played> listener;

    private final List<Played> played = new CopyOnWriteArrayList<>();
    private final List<Played> playing = new CopyOnWriteArrayList<>();
    private final AtomicInteger stops = new AtomicInteger();

    /**
     * play. Mixins target this method's float locals, which keep the game's order (each its own
     * store): the instance's volume, the attenuation range, the volume it plays at, the pitch.
     */
    public void m_120312_(SoundInstance sound) {
        float volume = sound.getVolume();
        float range = Math.max(volume, 1.0F) * 16.0F;
        // The game scales this by the sound source's volume setting and clamps pitch to 0.5 to 2;
        // this stub does neither.
        float playedVolume = volume;
        float pitch = sound.getPitch();
        Played p = new Played(sound.getLocation(), sound.m_8070_(), playedVolume, pitch, sound.getX(), sound.getY(), sound.getZ());
        played.add(p);
        playing.add(p);
        Consumer<Played> l = listener;
        if (l != null) l.accept(p);
    }

    public void stopAll() {
        playing.clear();
        stops.incrementAndGet();
    }

    /** Every sound played so far (thread-safe, live list). */
    public List<Played> played() { return played; }

    /** The sounds played since the last stop. */
    public List<Played> playing() { return playing; }

    public int stopCount() { return stops.get(); }
}
