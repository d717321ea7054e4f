// Stand-in of Minecraft 1.20.1 (not the game): a screen with its widgets (nothing is drawn).
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    private final Component title;
    private final List<Object> widgets = new ArrayList<>();
    public int f_96543_, f_96544_;

    protected Screen(Component title) { this.title = title; }

    protected <T> T m_142416_(T widget) {
        widgets.add(widget);
        return widget;
    }

    /** Init hook: add the widgets here. */
    protected void m_7856_() {}

    public void m_280273_(GuiGraphics graphics) {}

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {}

    /** Sets the size and rebuilds the widgets. */
    public void init(int width, int height) {
        f_96543_ = width;
        f_96544_ = height;
        widgets.clear();
        m_7856_();
    }

    public List<Object> widgets() { return widgets; }
    public Component getTitle() { return title; }
}
