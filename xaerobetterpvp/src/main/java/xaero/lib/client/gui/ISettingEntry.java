package xaero.lib.client.gui;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

/**
 * An entry of a settings screen: the widget it shows, the name it is searched by and its tooltip.
 */
public interface ISettingEntry {

    AbstractWidget createWidget(int x, int y, int width, ScreenBase screen);

    String getSearchName();

    Component getTooltip();

}
