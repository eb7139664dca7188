/*
 * On the client, this registers two Forge extension points for the mod's container: a config
 * screen factory that opens the main settings screen on top of the current screen, and a display
 * test.
 */
package xaero.common;

import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.fml.IExtensionPoint;
import net.minecraftforge.fml.ModContainer;
import net.minecraftforge.fml.ModList;

public class PlatformContextLoaderClientOnlyForge extends PlatformContextLoaderClientOnly {

	@Override
	public void preInit(String modId, IXaeroMinimap modMain) {
		ModContainer modContainer = ModList.getModContainerById(modId).orElse(null);
		modContainer.registerExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class, () -> new ConfigScreenHandler.ConfigScreenFactory((mc, current) -> modMain.getGuiHelper().getMainSettingsScreen(current)));
		// The display test's predicate returns true for every remote version and network flag, so
		// any remote side is accepted.
		modContainer.registerExtensionPoint(IExtensionPoint.DisplayTest.class, () -> new IExtensionPoint.DisplayTest(() -> "", (remoteVersion, network) -> true));
	}

}
