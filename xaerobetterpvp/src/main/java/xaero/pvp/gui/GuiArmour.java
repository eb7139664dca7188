/*
 * Builds the armour status settings screen, a config editing screen over
 * HudMod.INSTANCE.getHudConfigs() whose entries are profiled display options for durability,
 * arrows, enchantments, held items and related settings.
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

public class GuiArmour extends EditConfigScreen {

    /**
     * Convenience constructor that uses the global HudMod instance, derives the escape screen from
     * the parent and edits in the client context.
     */
    public GuiArmour(Screen parent) {
        this(HudMod.INSTANCE, parent, ScreenBase.tryToGetEscape(parent), BuiltInEditConfigScreenContexts.CLIENT);
    }

    public GuiArmour(IXaeroMinimap modMain, Screen parent, Screen escScreen, IEditConfigScreenContext context) {
        super(new TranslatableComponent("gui.xaero_armour_status_settings"), parent, escScreen, context, HudMod.INSTANCE.getHudConfigs());
        // One entry per option, each created by the inherited optionEntry helper, and the finished
        // array replaces the base's entries field.
        entries = new ISettingEntry[] {optionEntry(BetterPVPProfiledConfigOptions.DISPLAY_DURABILITY),
                optionEntry(BetterPVPProfiledConfigOptions.DISPLAY_ARROWS),
                optionEntry(BetterPVPProfiledConfigOptions.DISPLAY_ENCHANTMENTS),
                optionEntry(BetterPVPProfiledConfigOptions.ENCHANTMENT_COLOR),
                optionEntry(BetterPVPProfiledConfigOptions.DISPLAY_MAIN_HAND),
                optionEntry(BetterPVPProfiledConfigOptions.DISPLAY_FULL_QUANTITY),
                optionEntry(BetterPVPProfiledConfigOptions.DISPLAY_OFF_HAND),
                optionEntry(BetterPVPProfiledConfigOptions.HELD_ITEMS_CENTERED_POSITION)};
        // Assigned after super() so these values replace whatever the base constructor set.
        canSkipWorldRender = false;
        shouldRenderEscapeScreen = false;
    }
}
