// Host stand-in of the game's MultiBufferSource: the buffer source entity rendering draws into (nothing is buffered).
package net.minecraft.client.renderer;

public interface MultiBufferSource {
    class BufferSource implements MultiBufferSource {
        /** endBatch */
        public void m_109911_() {}
    }
}
