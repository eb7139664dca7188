// Stand-in of the minimap's main settings screen: a title and Done, with no minimap options.
package xaero.common.gui;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.TranslatableComponent;

import xaero.common.HudMod;
import xaero.common.IXaeroMinimap;
import xaero.lib.client.gui.config.EditConfigScreen;
import xaero.lib.client.gui.config.context.IEditConfigScreenContext;

public class GuiMinimapMain extends EditConfigScreen {

    public GuiMinimapMain(IXaeroMinimap modMain, Screen parent, Screen escape, boolean fromHud, IEditConfigScreenContext context) {
        super(new TranslatableComponent("gui.xaero_minimap_settings"), parent, escape, context, HudMod.INSTANCE.getHudConfigs());
        canSearch = false;
    }
}
