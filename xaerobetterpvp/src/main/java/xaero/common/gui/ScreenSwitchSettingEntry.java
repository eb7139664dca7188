/*
 * Turns a translation key, a screen factory and a tooltip into a settings entry whose button opens
 * another screen. Each call to createWidget builds a new 20-pixel-high button. Pressing that
 * button applies the factory to the screen that holds the entry and to that screen's escape
 * screen.
 */
package xaero.common.gui;

import java.util.function.BiFunction;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;

import xaero.lib.client.gui.ISettingEntry;
import xaero.lib.client.gui.ScreenBase;

/**
 * A settings entry whose button opens another screen, built from the current screen and its escape screen.
 */
public class ScreenSwitchSettingEntry implements ISettingEntry {

    private final Component title;
    private final BiFunction<Screen, Screen, Screen> screenFactory;
    private final Component tooltip;
    private final boolean active;

    public ScreenSwitchSettingEntry(String titleKey, BiFunction<Screen, Screen, Screen> screenFactory, Component tooltip, boolean active) {
        // The title is translated once here, and getSearchName reads its text, so searches match
        // the translated title rather than the key.
        this.title = new TranslatableComponent(titleKey);
        this.screenFactory = screenFactory;
        this.tooltip = tooltip;
        this.active = active;
    }

    @Override
    public AbstractWidget createWidget(int x, int y, int width, ScreenBase screen) {
        // The factory runs on each press, not when the widget is made, so every press builds a
        // fresh screen from the screen's escape screen at that moment.
        Button button = new Button(x, y, width, 20, title, b -> Minecraft.m_91087_().m_91152_(screenFactory.apply(screen, screen.escape)));
        // Copies active onto the new button, so an entry made inactive still shows but its button
        // is not enabled.
        button.f_93623_ = active;
        return button;
    }

    @Override
    public String getSearchName() {
        return title.getString();
    }

    @Override
    public Component getTooltip() {
        return tooltip;
    }
}
