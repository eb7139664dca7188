/*
 * Queries and forces the state of a key mapping: setKeyState hands the flag to the mapping itself,
 * while isPhysicallyDown asks GLFW about the game window's input directly rather than reading the
 * mapping.
 */
package xaero.lib.client.controls.util;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;

import org.lwjgl.glfw.GLFW;

public class KeyMappingUtils {

    public static void setKeyState(KeyMapping keyMapping, boolean down) {
        keyMapping.m_7249_(down);
    }

    /**
     * @return whether the key or mouse button the mapping is bound to is really held
     */
    public static boolean isPhysicallyDown(KeyMapping keyMapping) {
        InputConstants.Key key = keyMapping.getKey();
        long window = Minecraft.m_91087_().m_91268_().m_85439_();
        if (key.m_84868_() == InputConstants.Type.MOUSE)
            return GLFW.glfwGetMouseButton(window, key.m_84873_()) == GLFW.GLFW_PRESS;
        // A key whose code equals InputConstants.f_84822_'s code is reported as not held without
        // polling the window.
        return key.m_84873_() != InputConstants.f_84822_.m_84873_() && InputConstants.m_84830_(window, key.m_84873_());
    }
}
