// Host stand-in of the game's Mth: the two ceiling helpers the mod calls.
package net.minecraft.util;

public class Mth {
    /** ceil(float) */
    public static int m_14167_(float v) { return (int) Math.ceil(v); }

    /** ceil(double) */
    public static int m_14165_(double v) { return (int) Math.ceil(v); }
}
