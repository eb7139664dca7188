// Host stand-in of the game's Button: a widget that runs its OnPress when clicked.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
    private final OnPress onPress;

    public Button(int x, int y, int w, int h, Component message, OnPress onPress) {
        super(x, y, w, h, message);
        this.onPress = onPress;
    }

    /** onPress */
    public void m_5691_() { onPress.m_93750_(this); }

    @Override public boolean m_6375_(double mx, double my, int button) {
        if (!super.m_6375_(mx, my, button)) return false;
        m_5691_();
        return true;
    }

    public interface OnPress {
        void m_93750_(Button button);
    }
}
