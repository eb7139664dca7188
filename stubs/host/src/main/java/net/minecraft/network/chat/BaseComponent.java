// Host stand-in of the game's BaseComponent: own text + style + siblings, shared by the text components.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

import net.minecraft.ChatFormatting;

public abstract class BaseComponent implements MutableComponent {
    protected final List<Component> siblings = new ArrayList<>();
    private Style style = Style.f_131099_;

    /** This component's own text, without siblings. */
    public abstract String getContents();

    /** A copy of this component without style and siblings. */
    public abstract BaseComponent plainCopy();

    @Override public String getString() {
        StringBuilder sb = new StringBuilder(getContents());
        for (Component c : siblings) sb.append(c.getString());
        return sb.toString();
    }

    @Override public List<Component> m_7360_() { return siblings; }

    @Override public Style m_7383_() { return style; }

    @Override public MutableComponent m_6881_() {
        BaseComponent c = plainCopy();
        c.style = style;
        for (Component s : siblings) c.siblings.add(s.m_6881_());
        return c;
    }

    @Override public MutableComponent m_130940_(ChatFormatting format) { style = style.m_178520_(format.getColor()); return this; }

    @Override public MutableComponent m_130938_(UnaryOperator<Style> op) { style = op.apply(style); return this; }

    @Override public MutableComponent m_130948_(Style s) { style = s; return this; }

    @Override public String toString() { return getClass().getSimpleName() + "{'" + getString() + "', " + style + "}"; }
}
