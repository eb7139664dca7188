// Host stand-in of LWJGL's GLFW (the real one needs a native window): key and mouse-button state read from the stand-in Window.
package org.lwjgl.glfw;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.platform.Window;

public class GLFW {
    public static final int GLFW_RELEASE = 0, GLFW_PRESS = 1;

    public static int glfwGetMouseButton(long window, int button) { return held(window, InputConstants.Type.MOUSE.m_84895_(button)); }

    public static int glfwGetKey(long window, int key) { return held(window, InputConstants.Type.KEYSYM.m_84895_(key)); }

    private static int held(long window, InputConstants.Key key) {
        Window w = Window.byHandle(window);
        return w != null && w.isDown(key) ? GLFW_PRESS : GLFW_RELEASE;
    }
}
