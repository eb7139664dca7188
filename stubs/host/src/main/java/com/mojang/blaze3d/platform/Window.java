// Host stand-in of the game's Window: pixel and GUI-scaled sizes, the handle, and (stand-in) the device: mouse position and held keys.
package com.mojang.blaze3d.platform;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.KeyMapping;

public class Window {
    private static final Map<Long, Window> BY_HANDLE = new ConcurrentHashMap<>();
    private final long handle;
    private final int width, height;
    private final double guiScale;
    private final Set<InputConstants.Key> held = new HashSet<>();
    /** Stand-in: the mouse position in GUI coordinates. */
    public double mouseX, mouseY;

    /** Stand-in: a window of width x height pixels, GUI scale chosen automatically. */
    public Window(long handle, int width, int height) {
        this.handle = handle; this.width = width; this.height = height;
        this.guiScale = m_85385_(0, false);
        BY_HANDLE.put(handle, this);
    }

    /** Stand-in: the window with that handle (null when none). */
    public static Window byHandle(long handle) { return BY_HANDLE.get(handle); }

    /** getWindow: the handle */
    public long m_85439_() { return handle; }

    /** getGuiScaledWidth, getGuiScaledHeight, getGuiScale */
    public int m_85445_() { return (int) Math.ceil(width / guiScale); }
    public int m_85446_() { return (int) Math.ceil(height / guiScale); }
    public double m_85449_() { return guiScale; }

    /** calculateScale: the largest scale up to guiScale (0 = no limit) leaving at least 320x240 GUI pixels. */
    public int m_85385_(int guiScale, boolean forceUnicode) {
        int s = 1;
        while (s != guiScale && width / (s + 1) >= 320 && height / (s + 1) >= 240) s++;
        if (forceUnicode && s % 2 != 0) s++;
        return s;
    }

    /** Stand-in input: a physical key or mouse button goes down or up; the key mappings follow (a down edge also clicks). */
    public void press(InputConstants.Key key, boolean down) {
        boolean edge = down ? held.add(key) : held.remove(key);
        KeyMapping.m_90837_(key, down);
        if (down && edge) KeyMapping.m_90835_(key);
    }

    /** Stand-in: whether the key or mouse button is physically held. */
    public boolean isDown(InputConstants.Key key) { return held.contains(key); }
}
