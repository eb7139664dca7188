// Host stand-in of the game's ClientTooltipComponent: one line (or image) of a drawn tooltip.
package net.minecraft.client.gui.screens.inventory.tooltip;

import net.minecraft.client.gui.Font;

public interface ClientTooltipComponent {
    /** getWidth */
    int m_142069_(Font font);
}
