package xaero.common.events;

import xaero.common.IXaeroMinimap;

/**
 * The common events on the mod's own bus; this version handles none.
 */
public class ModCommonEvents {

	protected final IXaeroMinimap modMain;

	public ModCommonEvents(IXaeroMinimap modMain) {
		this.modMain = modMain;
	}
}
