/*
 * Shows a warning screen with a bold title, a content message and a checkbox label, and reports a
 * boolean to the caller's consumer when the player presses its one button.
 */
package net.solvabex.bellbound.screen;

import it.unimi.dsi.fastutil.booleans.BooleanConsumer;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.multiplayer.WarningScreen;
import net.minecraft.network.chat.Component;

public class BellboundWarningScreen extends WarningScreen {
    private static final Component TITLE = Component.m_237115_("gui.bellbound.warning_screen.title").m_130940_(ChatFormatting.BOLD);
    private static final Component CONTENT = Component.m_237115_("gui.bellbound.warning_screen.content");
    private static final Component CHECK = Component.m_237115_("multiplayerWarning.check");
    /**
     * The narration is a copy of the title, then a newline, then the content, so both are read as
     * one text.
     */
    private static final Component NARRATION = TITLE.m_6881_().m_130946_("\n").m_7220_(CONTENT);
    
    private BooleanConsumer consumer;

    public BellboundWarningScreen(BooleanConsumer consumer) {
        super(TITLE, CONTENT, CHECK, NARRATION);
        this.consumer = consumer;
    }

    @Override
    protected void m_207212_(int yOffset) {
        // The button is 200 wide and centred: x = width / 2 - 100, e.g. 540 for a width of 1280; y
        // is 100 below the offset passed in.
        this.m_142416_(Button.m_253074_(Component.m_237115_("gui.bellbound.warning_screen.understand"), button -> {
            // The consumer is called only from this click, with the boolean read from the
            // inherited f_210910_ at that moment.
            this.consumer.accept(this.f_210910_.m_93840_());
        }).m_252987_(this.f_96543_ / 2 - 100, 100 + yOffset, 200, 20).m_253136_());
    }
}
