// Stand-in of Forge (not Forge): an event bus.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** An instance: its non-static @SubscribeEvent methods; a Class: its static ones. */
    void register(Object target);

    /** Runs every listener whose event class the event is an instance of; true if canceled (nothing here cancels). */
    boolean post(Event event);

    <T extends Event> void addListener(Class<T> type, Consumer<T> listener);
}
