// Host stand-in of Forge's FMLDedicatedServerSetupEvent: a setup event posted on the mod bus group by the loader.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.eventbus.api.bus.EventBus;

public class FMLDedicatedServerSetupEvent {
    public FMLDedicatedServerSetupEvent() {}

    public static EventBus<FMLDedicatedServerSetupEvent> getBus(BusGroup group) { return EventBus.create(group, FMLDedicatedServerSetupEvent.class); }
}
