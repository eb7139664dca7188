package xaero.lib.client.gui;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * A screen that knows the screen it was opened from and the screen that escape leads to.
 */
public class ScreenBase extends Screen {

    public final Screen parent;
    public final Screen escape;
    public boolean canSkipWorldRender = true;
    public boolean shouldRenderEscapeScreen = true;

    protected ScreenBase(Screen parent, Screen escape, Component title) {
        super(title);
        this.parent = parent;
        this.escape = escape;
    }

    public void goBack() {
        f_96541_.m_91152_(parent);
    }

    public static Screen tryToGetEscape(Screen parent) {
        return parent instanceof ScreenBase screenBase ? screenBase.escape : parent;
    }
}
