// Host stand-in of the game's KeyMapping: down state, click count, key binding, and the static key -> mappings table.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
    private static final Map<InputConstants.Key, List<KeyMapping>> MAP = new ConcurrentHashMap<>();
    private final String name;
    private InputConstants.Key key;
    private boolean down;
    private int clickCount;

    public KeyMapping(String name, int keyCode, String category) { this(name, InputConstants.Type.KEYSYM, keyCode, category); }

    public KeyMapping(String name, InputConstants.Type type, int code, String category) {
        this.name = name;
        bind(type.m_84895_(code));
    }

    private void bind(InputConstants.Key k) {
        List<KeyMapping> old = key == null ? null : MAP.get(key);
        if (old != null) old.remove(this);
        key = k;
        MAP.computeIfAbsent(k, x -> new CopyOnWriteArrayList<>()).add(this);
    }

    private static List<KeyMapping> bound(InputConstants.Key key) {
        return key == InputConstants.f_84822_ ? List.of() : new ArrayList<>(MAP.getOrDefault(key, List.of()));
    }

    /** set: every mapping bound to the key goes down or up. */
    public static void m_90837_(InputConstants.Key key, boolean down) { for (KeyMapping m : bound(key)) m.m_7249_(down); }

    /** click: every mapping bound to the key gets one more pending click. */
    public static void m_90835_(InputConstants.Key key) { for (KeyMapping m : bound(key)) m.clickCount++; }

    /** isDown */
    public boolean m_90857_() { return down; }

    /** setDown */
    public void m_7249_(boolean down) { this.down = down; }

    /** consumeClick: takes one pending click. */
    public boolean m_90859_() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    /** getName */
    public String m_90860_() { return name; }

    /** Forge: the bound key. */
    public InputConstants.Key getKey() { return key; }

    /** Forge: rebinds the mapping. */
    public void setKey(InputConstants.Key key) { bind(key); }

    @Override public String toString() { return name + "=" + key; }
}
