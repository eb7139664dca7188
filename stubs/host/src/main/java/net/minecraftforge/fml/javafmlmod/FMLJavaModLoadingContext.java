// Host stand-in of Forge's FMLJavaModLoadingContext: the loading context of the mod being constructed (its mod bus group).
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.fml.ModContainer;

public class FMLJavaModLoadingContext {
    private static FMLJavaModLoadingContext current;
    private final ModContainer container;

    private FMLJavaModLoadingContext(ModContainer container) { this.container = container; }

    /** Stand-in (used by the loader): makes the container's context the current one. */
    public static FMLJavaModLoadingContext begin(ModContainer container) { return current = new FMLJavaModLoadingContext(container); }

    public static FMLJavaModLoadingContext get() { return current; }

    public BusGroup getModBusGroup() { return container.getModBusGroup(); }
}
