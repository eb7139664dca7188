// Host stand-in of Forge's ForgeIngameGui: the HUD layer constants the mod checks.
package net.minecraftforge.client.gui;

import net.minecraft.client.gui.Gui;

public class ForgeIngameGui extends Gui {
    public static final IIngameOverlay POTION_ICONS_ELEMENT = new IIngameOverlay() {
        @Override public String toString() { return "potion_icons"; }
    };
}
