// Host stand-in of the game's ClientTextTooltip: a text tooltip line holding its text.
package net.minecraft.client.gui.screens.inventory.tooltip;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.FormattedText;

public class ClientTextTooltip implements ClientTooltipComponent {
    private final FormattedText text;

    public ClientTextTooltip(FormattedText text) { this.text = text; }

    public FormattedText getText() { return text; }

    @Override public int m_142069_(Font font) { return font.m_92852_(text); }

    @Override public String toString() { return text.getString(); }
}
