// Stand-in of Minecraft 1.20.1 (not the game): a sound event played once at a place.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;

public class SimpleSoundInstance implements SoundInstance {
    private final SoundEvent event;
    private final SoundSource source;
    private final float volume, pitch;
    private final double x, y, z;

    public SimpleSoundInstance(SoundEvent event, SoundSource source, float volume, float pitch, double x, double y, double z) {
        this.event = event;
        this.source = source;
        this.volume = volume;
        this.pitch = pitch;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** forUI: a MASTER sound at full volume, not placed in the world. */
    public static SimpleSoundInstance m_119752_(SoundEvent event, float pitch) {
        // Volume 1.0 here, while the game's forUI plays at 0.25 with no attenuation.
        return new SimpleSoundInstance(event, SoundSource.MASTER, 1.0F, pitch, 0, 0, 0);
    }

    public SoundSource m_8070_() { return source; }
    public ResourceLocation getLocation() { return event.getLocation(); }
    public float getVolume() { return volume; }
    public float getPitch() { return pitch; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
}
