// Host stand-in of the game's Quaternion: a rotation, a type only (the stand-in pose ignores rotations).
package com.mojang.math;

public final class Quaternion {}
