// Host stand-in only (not in the game): the draw log; every stand-in draw call appends one text line here.
package net.minecraft.client.renderer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.systems.RenderSystem;

public final class DrawLog {
    private static final List<String> LINES = new ArrayList<>();

    private DrawLog() {}

    public static synchronized void add(String line) { LINES.add(line); }

    public static synchronized List<String> lines() { return new ArrayList<>(LINES); }

    public static synchronized void clear() { LINES.clear(); }

    public static synchronized String dump() { return String.join("\n", LINES); }

    /** Adds a draw line, with " color=(r,g,b,a)" when the shader colour is not white. */
    public static void draw(String line) { add(line + shader(" color=")); }

    /** Adds a text line: text "s" x= y= color=rrggbb [shader=(r,g,b,a)]. */
    public static void text(String s, double x, double y, int rgb) {
        add("text \"" + s + "\" x=" + num(x) + " y=" + num(y) + " color=" + String.format("%06x", rgb & 0xFFFFFF) + shader(" shader="));
    }

    private static String shader(String prefix) {
        float[] c = RenderSystem.getShaderColor();
        if (c[0] == 1 && c[1] == 1 && c[2] == 1 && c[3] == 1) return "";
        return prefix + "(" + num(c[0]) + "," + num(c[1]) + "," + num(c[2]) + "," + num(c[3]) + ")";
    }

    /** A number with at most 2 decimals, trailing zeros trimmed (2.5 -> "2.5", 3.0 -> "3"). */
    public static String num(double d) {
        long c = Math.round(d * 100);
        return c % 100 == 0 ? Long.toString(c / 100) : BigDecimal.valueOf(c, 2).stripTrailingZeros().toPlainString();
    }
}
