// Host stand-in of the game's Matrix4f: only the translation (m03, m13, m23) and scale (m00, m11, m22) are tracked.
package com.mojang.math;

public final class Matrix4f {
    public float m00 = 1, m11 = 1, m22 = 1, m03, m13, m23;

    public Matrix4f() {}

    public Matrix4f(Matrix4f o) { m00 = o.m00; m11 = o.m11; m22 = o.m22; m03 = o.m03; m13 = o.m13; m23 = o.m23; }

    /** Stand-in: the screen x / y of a local point. */
    public double tx(double x) { return m03 + m00 * x; }

    public double ty(double y) { return m13 + m11 * y; }
}
