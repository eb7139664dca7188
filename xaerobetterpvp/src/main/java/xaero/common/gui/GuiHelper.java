/*
 * Builds the mod's settings screens for the mod instance given when the helper is made.
 */
package xaero.common.gui;

import net.minecraft.client.gui.screens.Screen;

import xaero.common.IXaeroMinimap;
import xaero.lib.client.gui.config.context.BuiltInEditConfigScreenContexts;
import xaero.pvp.gui.GuiCustomization;

public class GuiHelper {

    private final IXaeroMinimap modMain;

    public GuiHelper(IXaeroMinimap modMain) {
        this.modMain = modMain;
    }

    /**
     * The mod's main settings screen, returning to the current screen.
     */
    public Screen getMainSettingsScreen(Screen current) {
        // Passes current as both screens GuiCustomization takes and opens it in the built-in
        // client config context.
        return new GuiCustomization(modMain, current, current, BuiltInEditConfigScreenContexts.CLIENT);
    }
}
