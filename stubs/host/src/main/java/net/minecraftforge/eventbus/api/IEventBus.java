// Host stand-in of Forge's IEventBus: registers @SubscribeEvent handlers and posts events to them.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
    /** Registers the object's @SubscribeEvent instance methods, or a Class's static ones. */
    void register(Object target);

    /** Posts the event to every handler whose parameter type accepts it; returns whether it was cancelled. */
    boolean post(Event event);
}
