// Host stand-in of the game's PoseStack: a stack of poses tracking translation and scale (rotations record nothing).
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import com.mojang.math.Matrix4f;
import com.mojang.math.Quaternion;

public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() { poses.push(new Pose(new Matrix4f())); }

    /** pushPose */
    public void m_85836_() { poses.push(new Pose(new Matrix4f(m_85850_().m_85861_()))); }

    /** popPose */
    public void m_85849_() { if (poses.size() > 1) poses.pop(); }

    /** translate (in the current, scaled space) */
    public void m_85837_(double x, double y, double z) {
        Matrix4f m = m_85850_().m_85861_();
        m.m03 += m.m00 * x; m.m13 += m.m11 * y; m.m23 += m.m22 * z;
    }

    /** scale */
    public void m_85841_(float x, float y, float z) {
        Matrix4f m = m_85850_().m_85861_();
        m.m00 *= x; m.m11 *= y; m.m22 *= z;
    }

    /** mulPose: rotations are not tracked. */
    public void m_85845_(Quaternion q) {}

    /** last */
    public Pose m_85850_() { return poses.peek(); }

    public static final class Pose {
        private final Matrix4f pose;

        Pose(Matrix4f pose) { this.pose = pose; }

        /** pose */
        public Matrix4f m_85861_() { return pose; }
    }
}
