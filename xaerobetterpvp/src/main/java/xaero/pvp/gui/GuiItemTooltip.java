/*
 * Builds the item tooltip settings screen, which edits two profiled options, minimum lines and
 * display time, in HudMod.INSTANCE.getHudConfigs().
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

public class GuiItemTooltip extends EditConfigScreen {

    /**
     * Defaults to the global HudMod instance, the parent's escape screen from ScreenBase and the
     * client edit context.
     */
    public GuiItemTooltip(Screen parent) {
        this(HudMod.INSTANCE, parent, ScreenBase.tryToGetEscape(parent), BuiltInEditConfigScreenContexts.CLIENT);
    }

    public GuiItemTooltip(IXaeroMinimap modMain, Screen parent, Screen escScreen, IEditConfigScreenContext context) {
        super(new TranslatableComponent("gui.xaero_entity_tooltip_settings"), parent, escScreen, context, HudMod.INSTANCE.getHudConfigs());
        // Entries are built by optionEntry, one per option.
        entries = new ISettingEntry[] {optionEntry(BetterPVPProfiledConfigOptions.ITEM_TOOLTIP_MIN_LINES),
                optionEntry(BetterPVPProfiledConfigOptions.ITEM_TOOLTIP_TIME)};
        // Both flags follow super(), so they override the base constructor's values.
        canSkipWorldRender = false;
        shouldRenderEscapeScreen = false;
    }
}
