// Host stand-in of the game's Font: fixed 6 px per character; drawShadow goes to the draw log.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;

public class Font {
    /** lineHeight */
    public final int f_92710_ = 9;

    /** width(String) */
    public int m_92895_(String s) { return s == null ? 0 : 6 * s.length(); }

    /** width(FormattedText) */
    public int m_92852_(FormattedText t) { return t == null ? 0 : m_92895_(t.getString()); }

    /** drawShadow: returns the x after the text */
    public int m_92763_(PoseStack pose, Component c, float x, float y, int color) {
        GuiComponent.text(pose, c, x, y, color);
        return (int) x + m_92852_(c);
    }
}
