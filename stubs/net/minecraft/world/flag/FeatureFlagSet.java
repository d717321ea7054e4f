// Stand-in of Minecraft 1.20.1 (not the game): a set of feature flags; this host turns none on.
package net.minecraft.world.flag;

public final class FeatureFlagSet {
    public static final FeatureFlagSet EMPTY = new FeatureFlagSet();

    /**
     * Always true; the game checks that every flag of the other set is on.
     */
    public boolean containsAll(FeatureFlagSet other) { return true; }
}
