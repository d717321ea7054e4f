// Stand-in of Minecraft 1.20.1 (not the game): a checkbox that can be ticked (its text and bounds are not kept: nothing here draws it).
package net.minecraft.client.gui.components;

public class Checkbox {
    private boolean selected;

    public Checkbox(boolean selected) { this.selected = selected; }

    public boolean m_93840_() { return selected; }
    public void onPress() { selected = !selected; }
}
