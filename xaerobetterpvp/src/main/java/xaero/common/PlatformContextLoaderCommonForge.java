/*
 * Forge needs no extra common setup, so setup does nothing.
 */
package xaero.common;

public class PlatformContextLoaderCommonForge extends PlatformContextLoaderCommon {

	@Override
	public void setup(IXaeroMinimap modMain) {}

}
