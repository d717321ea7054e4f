package net.solvabex.bellbound.effects;

/**
 * Whether the local player is deafened. Set by the effect events and read by the sound engine
 * mixin, which can run on another thread, hence volatile.
 */
public class DeafeningClientState {
    /**
     * Plain set and get only, never read-modify-write. Tests reset it to false after each case.
     */
    private static volatile boolean active = false;

    public static void setActive(boolean active) {
        DeafeningClientState.active = active;
    }

    public static boolean isActive() {
        return active;
    }
}
