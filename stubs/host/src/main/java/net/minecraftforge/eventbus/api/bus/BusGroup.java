// Host stand-in of Forge EventBus 7's BusGroup: a group (the mod bus) with one EventBus per event class.
package net.minecraftforge.eventbus.api.bus;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BusGroup {
    final Map<Class<?>, EventBus<?>> buses = new ConcurrentHashMap<>();
}
