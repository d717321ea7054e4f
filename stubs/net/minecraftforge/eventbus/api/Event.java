// Stand-in of Forge (not Forge): base of every event.
package net.minecraftforge.eventbus.api;

/**
 * Empty, with no cancel or result state, unlike Forge's Event.
 */
public class Event {
}
