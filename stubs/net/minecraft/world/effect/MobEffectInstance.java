// Stand-in of Minecraft 1.20.1 (not the game): an effect on an entity, with its time left and level.
package net.minecraft.world.effect;

public class MobEffectInstance {
    private final MobEffect effect;
    private int duration;
    private final int amplifier;

    /**
     * A duration of -1 ends on the first tick here; the game treats it as infinite.
     */
    public MobEffectInstance(MobEffect effect, int duration, int amplifier) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public MobEffect m_19544_() { return effect; }

    public int getDuration() { return duration; }

    public int getAmplifier() { return amplifier; }

    /** Counts a tick down; false once it has run out. */
    public boolean tick() { return --duration > 0; }
}
