// Stand-in of Minecraft 1.20.1 (not the game): chat colours and styles.
package net.minecraft;

public enum ChatFormatting {
    BOLD
}
