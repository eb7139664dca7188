/*
 * Builds the entity info settings screen, a config editing screen over
 * HudMod.INSTANCE.getHudConfigs() listing nine profiled options such as time, distance, hearts,
 * armor, model and effects.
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

public class GuiEntityInfo extends EditConfigScreen {

    /**
     * Shortcut constructor that takes the global HudMod instance, asks ScreenBase for the parent's
     * escape screen and edits in the client context.
     */
    public GuiEntityInfo(Screen parent) {
        this(HudMod.INSTANCE, parent, ScreenBase.tryToGetEscape(parent), BuiltInEditConfigScreenContexts.CLIENT);
    }

    public GuiEntityInfo(IXaeroMinimap modMain, Screen parent, Screen escScreen, IEditConfigScreenContext context) {
        super(new TranslatableComponent("gui.xaero_entity_info_settings"), parent, escScreen, context, HudMod.INSTANCE.getHudConfigs());
        // Each option becomes an entry through the inherited optionEntry helper, and the finished
        // array replaces the base entries field.
        entries = new ISettingEntry[] {optionEntry(BetterPVPProfiledConfigOptions.ENTITY_INFO_TIME),
                optionEntry(BetterPVPProfiledConfigOptions.ENTITY_INFO_DISTANCE),
                optionEntry(BetterPVPProfiledConfigOptions.ENTITY_INFO_MAX_HEARTS),
                optionEntry(BetterPVPProfiledConfigOptions.ENTITY_INFO_HEALTH_NUMBERS),
                optionEntry(BetterPVPProfiledConfigOptions.ENTITY_INFO_ARMOR),
                optionEntry(BetterPVPProfiledConfigOptions.ENTITY_INFO_ARMOR_NUMBERS),
                optionEntry(BetterPVPProfiledConfigOptions.ENTITY_INFO_MODEL),
                optionEntry(BetterPVPProfiledConfigOptions.ENTITY_INFO_EFFECTS),
                optionEntry(BetterPVPProfiledConfigOptions.ENTITY_INFO_EFFECTS_SCALE)};
        // Set after super() returns, so these values win over anything the base constructor
        // assigned.
        canSkipWorldRender = false;
        shouldRenderEscapeScreen = false;
    }
}
