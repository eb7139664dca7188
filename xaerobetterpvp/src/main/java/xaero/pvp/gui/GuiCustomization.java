/*
 * Builds a menu screen that links to seven settings screens instead of editing options directly.
 * Each link is a ScreenSwitchSettingEntry holding a factory lambda, so no sub-screen exists until
 * its factory is invoked.
 */
package xaero.pvp.gui;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.TranslatableComponent;

import xaero.common.HudMod;
import xaero.common.IXaeroMinimap;
import xaero.common.gui.GuiMinimapMain;
import xaero.common.gui.ScreenSwitchSettingEntry;
import xaero.lib.client.gui.ISettingEntry;
import xaero.lib.client.gui.config.EditConfigScreen;
import xaero.lib.client.gui.config.context.IEditConfigScreenContext;

public class GuiCustomization extends EditConfigScreen {

    public GuiCustomization(IXaeroMinimap modMain, Screen parent, Screen escScreen, IEditConfigScreenContext context) {
        super(new TranslatableComponent("gui.xaero_choose_an_interface"), parent, escScreen, context, HudMod.INSTANCE.getHudConfigs());
        // Each factory forwards its two arguments as the new screen's parent and escape screen and
        // captures modMain and context, so every sub-screen edits in the same context as this
        // menu. A fresh screen is built on every invocation.
        ScreenSwitchSettingEntry minimapEntry = new ScreenSwitchSettingEntry("gui.xaero_minimap", (s, e) -> new GuiMinimapMain(modMain, s, e, false, context), null, true);
        ScreenSwitchSettingEntry armourStatusEntry = new ScreenSwitchSettingEntry("gui.xaero_armour_status", (s, e) -> new GuiArmour(modMain, s, e, context), null, true);
        ScreenSwitchSettingEntry potionEffectsEntry = new ScreenSwitchSettingEntry("gui.xaero_potion_status", (s, e) -> new GuiPotionStatus(modMain, s, e, context), null, true);
        ScreenSwitchSettingEntry notificationsEntry = new ScreenSwitchSettingEntry("gui.xaero_notifications", (s, e) -> new GuiNotifications(modMain, s, e, context), null, true);
        ScreenSwitchSettingEntry entityInfoEntry = new ScreenSwitchSettingEntry("gui.xaero_entity_info", (s, e) -> new GuiEntityInfo(modMain, s, e, context), null, true);
        ScreenSwitchSettingEntry tooltipEntry = new ScreenSwitchSettingEntry("gui.xaero_item_tooltip", (s, e) -> new GuiItemTooltip(modMain, s, e, context), null, true);
        ScreenSwitchSettingEntry miscEntry = new ScreenSwitchSettingEntry("gui.xaero_miscellaneous", (s, e) -> new GuiMiscellaneous(modMain, s, e, context), null, true);
        // Array order sets the order of the links held in entries. Search is turned off, and the
        // two render flags are set after super() so they override the base values.
        entries = new ISettingEntry[] {minimapEntry, armourStatusEntry, potionEffectsEntry, notificationsEntry, entityInfoEntry, tooltipEntry, miscEntry};
        canSearch = false;
        this.canSkipWorldRender = false;
        shouldRenderEscapeScreen = false;
    }
}
