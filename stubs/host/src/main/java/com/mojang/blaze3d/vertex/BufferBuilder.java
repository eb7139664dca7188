// Host stand-in of the game's BufferBuilder: collects transformed vertices; each QUADS batch of 4 becomes a draw-log line.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.math.Matrix4f;

import net.minecraft.client.renderer.DrawLog;

public class BufferBuilder implements VertexConsumer {
    private final List<double[]> vertices = new ArrayList<>();
    private double[] current;

    /** begin */
    public void m_166779_(VertexFormat.Mode mode, VertexFormat format) { vertices.clear(); current = null; }

    /** vertex: the position through the pose matrix */
    public VertexConsumer m_85982_(Matrix4f m, float x, float y, float z) {
        current = new double[] {m.tx(x), m.ty(y), 0, 0};
        return this;
    }

    @Override public VertexConsumer m_7421_(float u, float v) { current[2] = u * 256.0; current[3] = v * 256.0; return this; }

    @Override public void m_5752_() { if (current != null) vertices.add(current); current = null; }

    /** Logs each quad: box of its corners, uv of the top-left (u0,v0) and bottom-right (u1,v1) corner. */
    void end() {
        for (int i = 0; i + 3 < vertices.size(); i += 4) {
            double[] tl = vertices.get(i), br = tl;
            double minX = tl[0], minY = tl[1], maxX = tl[0], maxY = tl[1];
            for (int k = i; k < i + 4; k++) {
                double[] v = vertices.get(k);
                minX = Math.min(minX, v[0]); minY = Math.min(minY, v[1]); maxX = Math.max(maxX, v[0]); maxY = Math.max(maxY, v[1]);
                if (v[0] + v[1] < tl[0] + tl[1]) tl = v;
                if (v[0] + v[1] > br[0] + br[1]) br = v;
            }
            DrawLog.draw("quad tex=" + RenderSystem.getShaderTexture(0) + " x=" + DrawLog.num(minX) + " y=" + DrawLog.num(minY)
                    + " w=" + DrawLog.num(maxX - minX) + " h=" + DrawLog.num(maxY - minY) + " u0=" + DrawLog.num(tl[2])
                    + " v0=" + DrawLog.num(tl[3]) + " u1=" + DrawLog.num(br[2]) + " v1=" + DrawLog.num(br[3]));
        }
        vertices.clear();
    }
}
