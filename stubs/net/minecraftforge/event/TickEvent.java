// Stand-in of Forge (not Forge): per-tick events, posted at a tick's start and at its end.
package net.minecraftforge.event;

import net.minecraftforge.eventbus.api.Event;

/**
 * Forge's tick events also carry a type and a side.
 */
public class TickEvent extends Event {
    public enum Phase { START, END }

    public final Phase phase;

    protected TickEvent(Phase phase) {
        this.phase = phase;
    }

    public static class ClientTickEvent extends TickEvent {
        public ClientTickEvent(Phase phase) {
            super(phase);
        }
    }
}
