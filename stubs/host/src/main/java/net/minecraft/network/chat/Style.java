// Host stand-in of the game's Style: only the text colour is kept.
package net.minecraft.network.chat;

public final class Style {
    /** EMPTY */
    public static final Style f_131099_ = new Style(null);

    private final Integer color;

    private Style(Integer color) { this.color = color; }

    /** withColor(rgb) */
    public Style m_178520_(int rgb) { return new Style(rgb & 0xFFFFFF); }

    /** The RGB colour, or null when the style has none. */
    public Integer getColor() { return color; }

    @Override public boolean equals(Object o) { return o instanceof Style s && java.util.Objects.equals(s.color, color); }

    @Override public int hashCode() { return java.util.Objects.hashCode(color); }

    @Override public String toString() { return color == null ? "Style{}" : String.format("Style{color=%06x}", color); }
}
