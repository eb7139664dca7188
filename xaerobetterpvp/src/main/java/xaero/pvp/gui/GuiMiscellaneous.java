/*
 * Builds a screen whose three entries edit the HUD configs in the given context. GuiCustomization
 * opens it from its miscellaneous entry. Unlike the other module screens, it has no parent-only
 * constructor, so callers must supply the escape screen and context.
 */
package xaero.pvp.gui;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.TranslatableComponent;

import xaero.common.HudMod;
import xaero.common.IXaeroMinimap;
import xaero.hud.minimap.common.config.option.MinimapProfiledConfigOptions;
import xaero.hud.minimap.config.primary.option.MinimapPrimaryClientConfigOptions;
import xaero.lib.client.gui.ISettingEntry;
import xaero.lib.client.gui.config.EditConfigScreen;
import xaero.lib.client.gui.config.context.IEditConfigScreenContext;

/**
 * Combines one primary option with two profiled minimap options.
 */
public class GuiMiscellaneous extends EditConfigScreen {

    public GuiMiscellaneous(IXaeroMinimap modMain, Screen parent, Screen escScreen, IEditConfigScreenContext context) {
        // The options edited always come from HudMod.INSTANCE's HUD configs, whichever modMain is
        // passed.
        super(new TranslatableComponent("gui.xaero_miscellaneous_settings"), parent, escScreen, context, HudMod.INSTANCE.getHudConfigs());
        // UPDATE_NOTIFICATIONS is a primary client option, so it goes through primaryOptionEntry
        // instead of optionEntry.
        entries = new ISettingEntry[] {primaryOptionEntry(MinimapPrimaryClientConfigOptions.UPDATE_NOTIFICATIONS),
                optionEntry(MinimapProfiledConfigOptions.BOSS_HEALTH_PUSH_BOX),
                optionEntry(MinimapProfiledConfigOptions.POTION_EFFECT_PUSH_BOX)};
        // These are set after super(), so they replace the base constructor's values, as in the
        // other module screens.
        canSkipWorldRender = false;
        shouldRenderEscapeScreen = false;
    }
}
