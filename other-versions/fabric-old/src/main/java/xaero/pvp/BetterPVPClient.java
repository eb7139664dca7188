/*
 * Client base subclass; its empty preInit override skips the inherited preInit.
 */
package xaero.pvp;

import xaero.common.AXaeroMinimap;
import xaero.common.XaeroMinimapClientBase;

public class BetterPVPClient extends XaeroMinimapClientBase{

	@Override
	public void preInit(String modid, AXaeroMinimap modMain) {
		
	}
	
}
