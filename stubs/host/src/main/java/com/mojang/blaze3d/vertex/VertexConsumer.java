// Host stand-in of the game's VertexConsumer: takes a vertex's uv and ends it.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
    /** uv */
    VertexConsumer m_7421_(float u, float v);

    /** endVertex */
    void m_5752_();
}
