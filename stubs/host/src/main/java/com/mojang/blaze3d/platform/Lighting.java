// Host stand-in of the game's Lighting: item lighting setup, nothing to do without a renderer.
package com.mojang.blaze3d.platform;

public class Lighting {
    /** setupFor3DItems */
    public static void m_84931_() {}
}
