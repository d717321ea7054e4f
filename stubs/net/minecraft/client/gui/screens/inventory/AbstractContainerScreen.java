// Stand-in of Minecraft 1.20.1 (not the game): a screen over a container menu.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<M extends AbstractContainerMenu> extends Screen {
    private final M menu;
    public int f_97726_ = 176, f_97727_ = 166, f_97729_ = 6, f_97731_ = f_97727_ - 94;

    public AbstractContainerScreen(M menu, Inventory inventory, Component title) {
        super(title);
        this.menu = menu;
    }

    protected abstract void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Slots and labels are skipped here, though the game also draws them in this method.
        m_7286_(graphics, partialTick, mouseX, mouseY);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    /** No slot is ever hovered here, so there is no tooltip to draw. */
    protected void m_280072_(GuiGraphics graphics, int x, int y) {}

}
