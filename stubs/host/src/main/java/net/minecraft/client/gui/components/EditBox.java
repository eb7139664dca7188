// Host stand-in of the game's EditBox: a text value typed into while focused, with a responder called on each change.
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

    /** charTyped: appends the character while the box is visible and focused */
    @Override public boolean m_5534_(char c, int modifiers) {
        if (!f_93624_ || !m_93696_()) return false;
        value += c;
        changed();
        return true;
    }

    /** mouseClicked: a click inside focuses the box, one outside takes the focus away */
    @Override public boolean m_6375_(double mx, double my, int button) {
        if (!f_93624_) return false;
        boolean inside = mx >= f_93620_ && my >= f_93621_ && mx < f_93620_ + f_93618_ && my < f_93621_ + f_93619_;
        m_93692_(inside);
        return inside && button == 0;
    }

    private void changed() { if (responder != null) responder.accept(value); }

    @Override public void m_6305_(PoseStack pose, int mouseX, int mouseY, float partialTicks) {
        if (f_93624_) log(pose, "editbox", value);
    }
}
