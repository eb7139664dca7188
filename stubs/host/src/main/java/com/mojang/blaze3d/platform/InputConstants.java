// Host stand-in of the game's InputConstants: keys (type + code, interned) and the physical key query on the window.
package com.mojang.blaze3d.platform;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class InputConstants {
    /** UNKNOWN */
    public static final Key f_84822_ = Type.KEYSYM.m_84895_(-1);

    /** isKeyDown: the window's physical key state. */
    public static boolean m_84830_(long window, int keyCode) {
        Window w = Window.byHandle(window);
        return w != null && w.isDown(Type.KEYSYM.m_84895_(keyCode));
    }

    /** getKey: by key code, or by scan code when the key code is -1. */
    public static Key m_84827_(int keyCode, int scanCode) {
        return keyCode == -1 ? Type.SCANCODE.m_84895_(scanCode) : Type.KEYSYM.m_84895_(keyCode);
    }

    public enum Type {
        KEYSYM, SCANCODE, MOUSE;

        private final Map<Integer, Key> keys = new ConcurrentHashMap<>();

        /** getOrCreate */
        public Key m_84895_(int code) { return keys.computeIfAbsent(code, c -> new Key(this, c)); }
    }

    public static final class Key {
        private final Type type;
        private final int value;

        private Key(Type type, int value) { this.type = type; this.value = value; }

        /** getValue */
        public int m_84873_() { return value; }

        /** getType */
        public Type m_84868_() { return type; }

        /** getName */
        public String m_84875_() {
            return switch (type) {
                case KEYSYM -> "key.keyboard." + (value == -1 ? "unknown" : value > 32 && value < 127 ? String.valueOf((char) Character.toLowerCase(value)) : String.valueOf(value));
                case SCANCODE -> "scancode." + value;
                case MOUSE -> "key.mouse." + (value == 0 ? "left" : value == 1 ? "right" : value == 2 ? "middle" : String.valueOf(value + 1));
            };
        }

        @Override public String toString() { return m_84875_(); }
    }
}
