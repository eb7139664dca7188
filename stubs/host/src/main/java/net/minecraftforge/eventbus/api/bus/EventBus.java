// Host stand-in of Forge EventBus 7's EventBus: listeners of one event class within a bus group.
package net.minecraftforge.eventbus.api.bus;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class EventBus<E> {
    private final List<Consumer<E>> listeners = new CopyOnWriteArrayList<>();

    private EventBus() {}

    /** The group's bus for the event class (made on first use). */
    @SuppressWarnings("unchecked")
    public static <E> EventBus<E> create(BusGroup group, Class<E> type) {
        return (EventBus<E>) group.buses.computeIfAbsent(type, t -> new EventBus<E>());
    }

    public void addListener(Consumer<E> listener) { listeners.add(listener); }

    public void post(E event) { for (Consumer<E> l : listeners) l.accept(event); }
}
