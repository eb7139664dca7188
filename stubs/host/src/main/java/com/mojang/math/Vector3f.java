// Host stand-in of the game's Vector3f: the unit axes, turned into (untracked) rotations by rotationDegrees.
package com.mojang.math;

public final class Vector3f {
    /** XP, YP, ZP */
    public static final Vector3f f_122223_ = new Vector3f(), f_122225_ = new Vector3f(), f_122227_ = new Vector3f();

    /** rotationDegrees */
    public Quaternion m_122240_(float degrees) { return new Quaternion(); }
}
