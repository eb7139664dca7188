/*
 * Common setup hook, called by HudMod.loadCommon with the mod itself.
 */
package xaero.common;

public abstract class PlatformContextLoaderCommon {

	public abstract void setup(IXaeroMinimap modMain);

}
