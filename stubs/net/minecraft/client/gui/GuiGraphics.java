// Stand-in of Minecraft 1.20.1 (not the game): GUI drawing; it records each blit instead of drawing.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    private final List<ResourceLocation> blits = new ArrayList<>();
    private final List<int[]> rects = new ArrayList<>();

    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        blits.add(texture);
        rects.add(new int[] {x, y, u, v, width, height});
    }

    /** The texture of each blit, in order. */
    public List<ResourceLocation> blits() { return blits; }
    /** The rectangle of each blit: x, y, u, v, width, height. */
    public List<int[]> rects() { return rects; }
}
