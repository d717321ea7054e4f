// Stand-in of Minecraft 1.20.1 (not the game): client options.
package net.minecraft.client;

public class Options {
    /** In chunks. */
    public int renderDistance = 12;

    public int m_193772_() { return renderDistance; }
}
