/*
 * Three parallel lists: effect i is applied with intensity i and a base duration of i seconds.
 * BellCoreBlock scales these by the bell size and walks the lists by the effect list's length.
 */
package net.solvabex.bellbound.block;

import java.util.List;

import net.minecraft.world.effect.MobEffect;

public class BellEffect {

    public final List<MobEffect> effects;
    public final List<Integer> intensities_mul;
    public final List<Integer> durations_mul;

    public BellEffect(List<MobEffect> effects, List<Integer> intensities, List<Integer> durations) {
        this.effects = effects;
        this.intensities_mul = intensities;
        this.durations_mul = durations;
    }

    public List<MobEffect> getEffects() {
        return effects;
    }

    public List<Integer> getIntensities() {
        return intensities_mul;
    }

    public List<Integer> getDurations() {
        return durations_mul;
    }
}
