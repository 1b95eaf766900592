// Stands in for Forge's IEventBus, so the mod builds and runs without Forge.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    <T extends Event> void addListener(Consumer<T> consumer);

    /** A class subscribes its static @SubscribeEvent methods, an object its non-static ones. */
    void register(Object target);

    /** Hands the event to each listener of its type; returns whether it was cancelled. */
    boolean post(Event event);
}
