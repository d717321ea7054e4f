// Stand-in of Minecraft 1.20.1 (not the game): a warning text with a "don't show again" checkbox.
package net.minecraft.client.gui.screens.multiplayer;

import net.minecraft.client.gui.components.Checkbox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public abstract class WarningScreen extends Screen {
    private final Component content;
    protected Checkbox f_210910_;

    protected WarningScreen(Component title, Component content, Component check, Component narration) {
        super(title);
        this.content = content;
    }

    /** Adds the checkbox below the content (9 units a line, one spare), then the subclass's buttons. */
    @Override
    protected void m_7856_() {
        int yOffset = (content.getString().split("\n").length + 1) * 9;
        f_210910_ = m_142416_(new Checkbox(false));
        m_207212_(yOffset);
    }

    protected abstract void m_207212_(int yOffset);
}
