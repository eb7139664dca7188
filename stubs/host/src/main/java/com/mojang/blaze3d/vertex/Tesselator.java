// Host stand-in of the game's Tesselator: one shared BufferBuilder whose batch is logged on end.
package com.mojang.blaze3d.vertex;

public class Tesselator {
    private static final Tesselator INSTANCE = new Tesselator();
    private final BufferBuilder builder = new BufferBuilder();

    /** getInstance */
    public static Tesselator m_85913_() { return INSTANCE; }

    /** getBuilder */
    public BufferBuilder m_85915_() { return builder; }

    /** end: draws (logs) the batch */
    public void m_85914_() { builder.end(); }
}
