/*
 * This is the Forge variant of the mod client events. Its getLookup returns a method-handle lookup
 * that has this class's access rights.
 */
package xaero.common.events;

import java.lang.invoke.MethodHandles;

import xaero.common.IXaeroMinimap;

public class ModClientEventsForge extends ModClientEvents {

	public ModClientEventsForge(IXaeroMinimap modMain) {
		super(modMain);
	}
	
	public MethodHandles.Lookup getLookup() {
		return MethodHandles.lookup();
	}

}
