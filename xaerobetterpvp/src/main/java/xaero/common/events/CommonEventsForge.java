/*
 * Forge subclass of the common event holder that adds nothing to it.
 */
package xaero.common.events;

import xaero.common.HudMod;

public class CommonEventsForge extends CommonEvents {

	public CommonEventsForge(HudMod modMain) {
		super(modMain);
	}
}
