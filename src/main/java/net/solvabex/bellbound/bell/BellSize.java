/*
 * Enum of the four bell sizes, each bundling the numbers BellCoreBlock reads when it builds, rings
 * or mines a bell: effect duration scale, effect amplifier scale, sound volume, player search
 * range, structure edge length, mining multiplier, swing values and deafness settings. Only LARGE
 * and ULTRA pass the longer constructor, so they are the only sizes that can cause deafness.
 */
package net.solvabex.bellbound.bell;

import net.minecraft.network.chat.Component;
import net.minecraft.util.StringRepresentable;

import org.jetbrains.annotations.NotNull;

public enum BellSize implements StringRepresentable {
    /**
     * Arguments follow the constructor order, which differs from the field order: power, effect
     * multiplier, volume, range, then block size.
     */
    SMALL("small", 1f, 1, 4f, 32, 2, 0.25f,
            new BellSwingParameters(0.7f, 0.175f, 0.0175f)),

    MEDIUM("medium", 1.5f, 2, 16f, 256, 4, 0.2f,
            new BellSwingParameters(0.4f, 0.13f, 0.0075f)),


    /**
     * Deafness lasts 30 * 5 = 150 ticks at level 1 here and 300 ticks at level 2 for ULTRA.
     */
    LARGE("large", 2.5f, 3, 64f, 1024, 8, 0.1f,
            new BellSwingParameters(0.4f, 0.0875f, 0.00575f), true, 30 * 5, (byte) 1),


    ULTRA("ultra", 4f, 5, 256f, 8192, 16, 0.01f,
            new BellSwingParameters(0.5f, 0.075f, 0.006f), true, 60 * 5, (byte) 2);


    private final String name;
    private final float power;
    private final float volume;
    private final float range;
    private final int blockSize;
    private final int effectMultiplier;
    private final float miningSpeedFactorMultiplier;
    private final boolean canCauseDeafness;
    private final int deafnessTickDuration;
    private final byte deafnessLevel;

    private final BellSwingParameters swingParams;
    /**
     * ULTRA is the size with the largest structure, at 16 blocks per edge.
     */
    public static final BellSize LARGEST_SIZE = ULTRA;


    /**
     * Convenience constructor for sizes without deafness: flag false, duration 0 and level 0.
     */
    BellSize(String name, float power, int effectMultiplier, float volume, int range, int blockSize,
             float miningSpeedFactorMultiplier,
             BellSwingParameters swingParams) {
        this(name, power, effectMultiplier, volume, range, blockSize,
                miningSpeedFactorMultiplier,
                swingParams, false, 0, (byte) 0);
    }

    BellSize(String name, float power, int effectMultiplier, float volume, int range, int blockSize,
             float miningSpeedFactorMultiplier,
             BellSwingParameters swingParams, boolean canCauseDeafness, int deafnessTickDuration, byte deafnessLevel) {
        this.name = name;
        this.power = power;
        this.volume = volume;
        this.range = range;
        this.blockSize = blockSize;
        this.effectMultiplier = effectMultiplier;
        this.miningSpeedFactorMultiplier = miningSpeedFactorMultiplier;
        this.canCauseDeafness = canCauseDeafness;
        this.deafnessTickDuration = deafnessTickDuration;
        this.deafnessLevel = deafnessLevel;
        this.swingParams = swingParams;
    }

    @Override
    public String toString() {
        return this.name;
    }

    public boolean canCauseDeafness() {
        return this.canCauseDeafness;
    }

    public int getDeafnessTickDuration() {
        return this.deafnessTickDuration;
    }

    @Override
    @NotNull
    public String m_7912_() {
        return this.name;
    }

    /**
     * Returns power. For example, a LARGE gold bell's first effect lasts 16 * 20 * 2.5 = 800
     * ticks.
     */
    public float getEffectDurationMultiplier() {
        return power;
    }

    /**
     * Multiplied by each material intensity to form the effect amplifier, e.g. ULTRA netherite's
     * second effect gets 5 * 2 = 10.
     */
    public int getEffectMultiplier() {
        return effectMultiplier;
    }

    public float getVolume() {
        return volume;
    }

    /**
     * The amount by which the core's one-block box is grown on every side to find the players a
     * ring affects.
     */
    public float getRange() {
        return range;
    }

    /**
     * Edge length of the cube that the structure fills from the core toward +x, +y and +z. SMALL
     * gives 2 * 2 * 2 = 8 blocks, which is the core plus 7 structure blocks.
     */
    public int getSizeInBlocks() {
        return blockSize;
    }

    /**
     * A helmet blocks deafness only when its protection level is at least this value.
     */
    public byte getDeafnessLevel() {
        return deafnessLevel;
    }

    public float getMiningSpeedFactorMultiplier() {
        return miningSpeedFactorMultiplier;
    }

    @NotNull
    public BellSwingParameters getSwingParams() {
        return swingParams;
    }

    /**
     * Returns null for an unknown name.
     */
    public static BellSize getFromName(String name) {
        for (BellSize size : BellSize.values()) {
            if (size.m_7912_().equals(name)) {
                return size;
            }
        }
        return null;
    }

    /**
     * Looks up the translation key bells.size.<name> and resolves it to a string in the current
     * language.
     */
    public String getTranslatedName() {
        return Component.m_237115_("bells.size." + m_7912_()).getString();
    }

}
