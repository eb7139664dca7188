/*
 * Builds the notifications settings screen over HudMod.INSTANCE.getHudConfigs(). Its entries list
 * the hunger, health and air notification options, each followed by its low option, and then the
 * explosion and being-shot toggles.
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

public class GuiNotifications extends EditConfigScreen {

    /**
     * Uses the global HudMod instance, the parent's escape screen and the client context as
     * defaults.
     */
    public GuiNotifications(Screen parent) {
        this(HudMod.INSTANCE, parent, ScreenBase.tryToGetEscape(parent), BuiltInEditConfigScreenContexts.CLIENT);
    }

    public GuiNotifications(IXaeroMinimap modMain, Screen parent, Screen escScreen, IEditConfigScreenContext context) {
        super(new TranslatableComponent("gui.xaero_notification_settings"), parent, escScreen, context, HudMod.INSTANCE.getHudConfigs());
        // Entries keep the order of the options written here, and each one is made by the
        // inherited optionEntry helper.
        entries = new ISettingEntry[] {optionEntry(BetterPVPProfiledConfigOptions.NOTIFICATION_HUNGER),
                optionEntry(BetterPVPProfiledConfigOptions.HUNGER_LOW),
                optionEntry(BetterPVPProfiledConfigOptions.NOTIFICATION_HEALTH),
                optionEntry(BetterPVPProfiledConfigOptions.HEALTH_LOW),
                optionEntry(BetterPVPProfiledConfigOptions.NOTIFICATION_AIR),
                optionEntry(BetterPVPProfiledConfigOptions.AIR_LOW),
                optionEntry(BetterPVPProfiledConfigOptions.NOTIFICATION_EXPLOSION),
                optionEntry(BetterPVPProfiledConfigOptions.NOTIFICATION_BEING_SHOT)};
        // Assigned after super() so they override the base constructor.
        canSkipWorldRender = false;
        shouldRenderEscapeScreen = false;
    }
}
