// Stand-in of Minecraft 1.20.1 (not the game): string helpers.
package net.minecraft.util;

public final class StringUtil {
    private StringUtil() {}

    /** Ticks (20 a second) as "m:ss", or "h:mm:ss" from an hour on. */
    public static String m_14404_(int ticks) {
        int seconds = ticks / 20, hours = seconds / 3600, minutes = seconds / 60 % 60;
        return hours > 0 ? String.format("%d:%02d:%02d", hours, minutes, seconds % 60) : String.format("%d:%02d", minutes, seconds % 60);
    }
}
