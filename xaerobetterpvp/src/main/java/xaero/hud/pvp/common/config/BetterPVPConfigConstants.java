/*
 * Display names for option values, where each array index is the value that the option holds.
 */
package xaero.hud.pvp.common.config;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;

public class BetterPVPConfigConstants {

    /**
     * The indices match the DURABILITY suppliers' type argument: 0 is the percentage, 1 is left
     * out of max, 2 is both and 3 is hidden.
     */
    public static final Component[] DURABILITY_NAMES = {new TranslatableComponent("gui.xaero_durability_percent"),
            new TranslatableComponent("gui.xaero_durability_left"), new TranslatableComponent("gui.xaero_durability_both"),
            new TranslatableComponent("gui.xaero_durability_hidden")};

    /**
     * Two choices, at indices 0 and 1.
     */
    public static final Component[] HELD_ITEMS_CENTERED_POSITION_NAMES = {new TranslatableComponent("gui.xaero_held_position_edges"),
            new TranslatableComponent("gui.xaero_held_position_beside")};

}
