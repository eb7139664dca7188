/*
 * Two parallel arrays of 16 entries, where index i of COLORS is named by COLOR_NAMES at the same
 * index. For example, index 6 is 0xFFAA00, named gold. Neither array is read by index checks here,
 * so adding, removing or reordering an entry in one array without the other mismatches a colour
 * and its name.
 */
package xaero.hud.minimap.common.config;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;

/**
 * The colours an option can pick from, with their names at the same indices.
 */
public class MinimapConfigConstants {

    /**
     * Plain 24-bit RGB values with no alpha byte, from 0x000000 up to 0xFFFFFF.
     */
    public static final int[] COLORS = {0x000000, 0x0000AA, 0x00AA00, 0x00AAAA, 0xAA0000, 0xAA00AA, 0xFFAA00, 0xAAAAAA,
            0x555555, 0x5555FF, 0x55FF55, 0x55FFFF, 0xFF5555, 0xFF55FF, 0xFFFF55, 0xFFFFFF};

    /**
     * The translated names, in the same order as COLORS.
     */
    public static final Component[] COLOR_NAMES = {new TranslatableComponent("gui.xaero_black"), new TranslatableComponent("gui.xaero_dark_blue"),
            new TranslatableComponent("gui.xaero_dark_green"), new TranslatableComponent("gui.xaero_dark_aqua"), new TranslatableComponent("gui.xaero_dark_red"),
            new TranslatableComponent("gui.xaero_dark_purple"), new TranslatableComponent("gui.xaero_gold"), new TranslatableComponent("gui.xaero_gray"),
            new TranslatableComponent("gui.xaero_dark_gray"), new TranslatableComponent("gui.xaero_blue"), new TranslatableComponent("gui.xaero_green"),
            new TranslatableComponent("gui.xaero_aqua"), new TranslatableComponent("gui.xaero_red"), new TranslatableComponent("gui.xaero_purple"),
            new TranslatableComponent("gui.xaero_yellow"), new TranslatableComponent("gui.xaero_white")};

}
