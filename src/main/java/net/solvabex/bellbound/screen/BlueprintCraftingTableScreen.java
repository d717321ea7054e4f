/*
 * Draws the blueprint crafting table GUI: the background texture centred in the window, with the
 * superclass rendering the menu between two extra calls.
 */
package net.solvabex.bellbound.screen;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class BlueprintCraftingTableScreen extends AbstractContainerScreen<BlueprintCraftingTableMenu> {
  private static final ResourceLocation TEXTURE =
      ResourceLocation.fromNamespaceAndPath("bellbound", "textures/gui/blueprint_crafting_table.png");

  public BlueprintCraftingTableScreen(BlueprintCraftingTableMenu menu, Inventory inventory, Component title) {
    super(menu, inventory, title);
  }

  /**
   * After the superclass setup, f_97729_ and f_97731_ are set to 10000, which replaces the values
   * that setup gave them.
   */
  @Override protected void m_7856_() { super.m_7856_(); this.f_97729_ = 10000; this.f_97731_ = 10000; }

  @Override
  protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
    RenderSystem.setShader(GameRenderer::m_172817_);
    RenderSystem.setShaderTexture(0, TEXTURE);
    // The texture is centred, e.g. a width of 400 and an image width of 176 give x = (400 - 176) /
    // 2 = 112.
    int x = (this.f_96543_ - this.f_97726_) / 2; int y = (this.f_96544_ - this.f_97727_) / 2;
    guiGraphics.m_280218_(TEXTURE, x, y, 0, 0, this.f_97726_, this.f_97727_);
  }

  @Override public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float delta) {
    // m_280273_ runs before the superclass render and m_280072_ after it, with the same mouse
    // position.
    this.m_280273_(guiGraphics); super.m_88315_(guiGraphics, mouseX, mouseY, delta); this.m_280072_(guiGraphics, mouseX, mouseY);
  }
}
