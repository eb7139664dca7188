package xaero.common.gui;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.TranslatableComponent;

import xaero.lib.client.gui.ScreenBase;

/**
 * The HUD layout editor's screen; while it is open, modules show as they would when active.
 */
public class GuiEditMode extends ScreenBase {

    public GuiEditMode(Screen parent, Screen escape) {
        super(parent, escape, new TranslatableComponent("gui.xaero_edit_mode"));
    }
}
