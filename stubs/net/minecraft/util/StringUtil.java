// Stand-in of Minecraft 1.20.1 (not the game): string helpers.
package net.minecraft.util;

public final class StringUtil {
    private StringUtil() {}

    /** Ticks (20 a second) as "m:ss". */
    public static String m_14404_(int ticks) {
        int seconds = ticks / 20;
        return String.format("%d:%02d", seconds / 60, seconds % 60);
    }
}
