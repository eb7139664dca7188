package xaero.common.events;

import net.minecraftforge.eventbus.api.bus.BusGroup;

import xaero.common.IXaeroMinimap;

public class ModCommonEventsForge extends ModCommonEvents {

	public ModCommonEventsForge(IXaeroMinimap modMain) {
		super(modMain);
	}

	/**
	 * Nothing of this version listens on the mod bus group.
	 */
	public void registerEvents(BusGroup modBusGroup) {
	}
}
