package xaero.common.events;

import xaero.common.HudMod;

/**
 * The common (both sides) game events of the HUD mod; this version handles none.
 */
public class CommonEvents {

	protected final HudMod modMain;

	public CommonEvents(HudMod modMain) {
		this.modMain = modMain;
	}
}
