/*
 * Builds the status effect settings screen, which edits two profiled options, effect names and
 * effect blinking, in HudMod.INSTANCE.getHudConfigs().
 */
package xaero.pvp.gui;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.TranslatableComponent;

import xaero.common.HudMod;
import xaero.common.IXaeroMinimap;
import xaero.hud.pvp.common.config.option.BetterPVPProfiledConfigOptions;
import xaero.lib.client.gui.ISettingEntry;
import xaero.lib.client.gui.ScreenBase;
import xaero.lib.client.gui.config.EditConfigScreen;
import xaero.lib.client.gui.config.context.BuiltInEditConfigScreenContexts;
import xaero.lib.client.gui.config.context.IEditConfigScreenContext;

public class GuiPotionStatus extends EditConfigScreen {

    /**
     * Fills in the global HudMod instance, the parent's escape screen from ScreenBase and the
     * client edit context.
     */
    public GuiPotionStatus(Screen parent) {
        this(HudMod.INSTANCE, parent, ScreenBase.tryToGetEscape(parent), BuiltInEditConfigScreenContexts.CLIENT);
    }

    public GuiPotionStatus(IXaeroMinimap modMain, Screen parent, Screen escScreen, IEditConfigScreenContext context) {
        super(new TranslatableComponent("gui.xaero_potion_status_settings"), parent, escScreen, context, HudMod.INSTANCE.getHudConfigs());
        // Each option is wrapped by the inherited optionEntry helper, and the array replaces
        // entries.
        entries = new ISettingEntry[] {optionEntry(BetterPVPProfiledConfigOptions.DISPLAY_EFFECT_NAMES),
                optionEntry(BetterPVPProfiledConfigOptions.EFFECT_BLINKING)};
        // Set after super() returns, overriding the base constructor's values.
        canSkipWorldRender = false;
        shouldRenderEscapeScreen = false;
    }
}
