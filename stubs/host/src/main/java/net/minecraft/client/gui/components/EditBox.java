// Host stand-in of the game's EditBox: a text value typed into, with a responder called on each change.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private String value = "";
    private Consumer<String> responder;

    public EditBox(Font font, int x, int y, int w, int h, Component message) { super(x, y, w, h, message); }

    /** setValue */
    public void m_94144_(String value) { this.value = value; changed(); }

    /** getValue */
    public String m_94155_() { return value; }

    /** setResponder */
    public void m_94151_(Consumer<String> responder) { this.responder = responder; }

    /** charTyped: appends the character */
    public boolean m_5534_(char c, int modifiers) {
        if (!f_93623_ || !f_93624_) return false;
        value += c;
        changed();
        return true;
    }

    private void changed() { if (responder != null) responder.accept(value); }

    @Override public void m_6305_(PoseStack pose, int mouseX, int mouseY, float partialTicks) {
        if (f_93624_) log(pose, "editbox", value);
    }
}
