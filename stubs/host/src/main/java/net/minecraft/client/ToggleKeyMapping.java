// Host stand-in of the game's ToggleKeyMapping: a key mapping whose presses flip it while its toggle option is on.
package net.minecraft.client;

import java.util.function.BooleanSupplier;

public class ToggleKeyMapping extends KeyMapping {
    private final BooleanSupplier needsToggle;

    public ToggleKeyMapping(String name, int keyCode, String category, BooleanSupplier needsToggle) {
        super(name, keyCode, category);
        this.needsToggle = needsToggle;
    }

    /** setDown: in toggle mode a press flips the state and a release does nothing. */
    @Override public void m_7249_(boolean down) {
        if (!needsToggle.getAsBoolean()) super.m_7249_(down);
        else if (down) super.m_7249_(!m_90857_());
    }
}
