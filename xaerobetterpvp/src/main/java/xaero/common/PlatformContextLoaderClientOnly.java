/*
 * Client pre-init hook; HudMod.loadClient calls preInit last, passing its mod id.
 */
package xaero.common;

public abstract class PlatformContextLoaderClientOnly {

	public abstract void preInit(String modId, IXaeroMinimap modMain);

}
