/*
 * Holds the armor status module's state in a HUD session. It sizes the module from the preset's
 * centred flag and reads its display options. Each getter asks the effective client config every
 * time it is called, so a changed setting shows on the next read without any cache to clear.
 */
package xaero.hud.pvp.module.armor;

import xaero.hud.HudSession;
import xaero.hud.module.HudModule;
import xaero.hud.module.ModuleSession;
import xaero.hud.pvp.common.config.option.BetterPVPProfiledConfigOptions;

public class ArmorStatusSession extends ModuleSession<ArmorStatusSession> {

    public ArmorStatusSession(HudSession hudSession, HudModule<ArmorStatusSession> module) {
        super(hudSession, module);
    }

    @Override
    public int getWidth() {
        // Centred is the wide layout at 400 pixels, and uncentred is the narrow column at 150.
        // Both depend on a placement having been set.
        return isCentered() ? 400 : 150;
    }

    @Override
    public int getHeight() {
        // Centred is a short strip of 41 pixels, and uncentred is a tall 136.
        return isCentered() ? 41 : 136;
    }

    /**
     * Called after a frame that drew the offhand item; nothing of this version follows it.
     */
    public void onOffhandItemRender() {
    }

    public boolean getArchery() {
        // Named getArchery but reads the display-arrows option.
        return getOption(BetterPVPProfiledConfigOptions.DISPLAY_ARROWS);
    }

    public boolean getDisplayOffHand() {
        return getOption(BetterPVPProfiledConfigOptions.DISPLAY_OFF_HAND);
    }

    public boolean getDisplayMainHand() {
        return getOption(BetterPVPProfiledConfigOptions.DISPLAY_MAIN_HAND);
    }

    public int getHeldItemsCenteredPosition() {
        return getOption(BetterPVPProfiledConfigOptions.HELD_ITEMS_CENTERED_POSITION);
    }

    public boolean getShowFullCount() {
        return getOption(BetterPVPProfiledConfigOptions.DISPLAY_FULL_QUANTITY);
    }

    public boolean getShowEnchants() {
        return getOption(BetterPVPProfiledConfigOptions.DISPLAY_ENCHANTMENTS);
    }

    public int getEnchantsColor() {
        return getOption(BetterPVPProfiledConfigOptions.ENCHANTMENT_COLOR);
    }

    /**
     * Returns the boxed Integer as the config gives it, which is an index into
     * BetterPVPConfigConstants.DURABILITY_NAMES.
     */
    public Integer getDurabilityType() {
        return getOption(BetterPVPProfiledConfigOptions.DISPLAY_DURABILITY);
    }
}
