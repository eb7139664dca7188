package xaero.common.events;

import xaero.common.IXaeroMinimap;

/**
 * The client events on the mod's own bus; this version handles none.
 */
public class ModClientEvents {

	protected final IXaeroMinimap modMain;

	public ModClientEvents(IXaeroMinimap modMain) {
		this.modMain = modMain;
	}
}
