// Host stand-in of the game's AbstractWidget: a positioned, clickable, focusable widget with a message; render goes to the draw log.
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Matrix4f;

import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.renderer.DrawLog;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget extends GuiComponent {
    /** x, y, width, height */
    public int f_93620_, f_93621_, f_93618_, f_93619_;
    /** active, visible */
    public boolean f_93623_ = true, f_93624_ = true;
    private Component message;
    private boolean focused;

    public AbstractWidget(int x, int y, int w, int h, Component message) {
        f_93620_ = x; f_93621_ = y; f_93618_ = w; f_93619_ = h; this.message = message;
    }

    /** setMessage, getMessage */
    public void m_93666_(Component message) { this.message = message; }
    public Component m_6035_() { return message; }

    /** isMouseOver */
    public boolean m_5953_(double mx, double my) {
        return f_93623_ && f_93624_ && mx >= f_93620_ && my >= f_93621_ && mx < f_93620_ + f_93618_ && my < f_93621_ + f_93619_;
    }

    /** render: logs the widget when visible */
    public void m_6305_(PoseStack pose, int mouseX, int mouseY, float partialTicks) {
        if (f_93624_) log(pose, "button", message.getString());
    }

    protected void log(PoseStack pose, String kind, String text) {
        Matrix4f m = pose.m_85850_().m_85861_();
        DrawLog.draw(kind + " \"" + text + "\" x=" + DrawLog.num(m.tx(f_93620_)) + " y=" + DrawLog.num(m.ty(f_93621_))
                + " w=" + DrawLog.num(f_93618_ * m.m00) + " h=" + DrawLog.num(f_93619_ * m.m11));
    }

    /** mouseClicked: true when the left button hits the active widget */
    public boolean m_6375_(double mx, double my, int button) { return button == 0 && m_5953_(mx, my); }

    /** charTyped: a plain widget takes no characters */
    public boolean m_5534_(char c, int modifiers) { return false; }

    /** changeFocus: an active, visible widget flips its focus and says whether it now has it */
    public boolean m_5755_(boolean forward) {
        if (!f_93623_ || !f_93624_) return false;
        focused = !focused;
        return focused;
    }

    /** isFocused, setFocused */
    public boolean m_93696_() { return focused; }
    protected void m_93692_(boolean focused) { this.focused = focused; }
}
