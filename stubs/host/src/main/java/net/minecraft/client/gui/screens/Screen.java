// Host stand-in of the game's Screen: title, size, widgets, a focused child, click/typing routing, and tooltips written to the draw log.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Matrix4f;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTextTooltip;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.client.renderer.DrawLog;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public abstract class Screen extends GuiComponent {
    /** title */
    protected final Component f_96539_;
    /** minecraft, font, itemRenderer */
    protected Minecraft f_96541_;
    protected Font f_96547_;
    protected ItemRenderer f_96542_;
    /** width, height */
    public int f_96543_, f_96544_;
    private final List<AbstractWidget> widgets = new ArrayList<>();
    private AbstractWidget focused;

    protected Screen(Component title) { this.f_96539_ = title; }

    /** getTitle */
    public Component m_96636_() { return f_96539_; }

    /** init(minecraft, width, height): sets the fields, clears the widgets and calls the init hook. */
    public final void m_6575_(Minecraft mc, int width, int height) {
        f_96541_ = mc; f_96547_ = mc.f_91062_; f_96542_ = mc.m_91291_(); f_96543_ = width; f_96544_ = height;
        widgets.clear();
        m_7522_(null);
        m_7856_();
    }

    /** init hook */
    protected void m_7856_() {}

    /** addRenderableWidget */
    protected <T extends AbstractWidget> T m_142416_(T widget) { widgets.add(widget); return widget; }

    /** children (read-only) */
    public List<AbstractWidget> m_6702_() { return Collections.unmodifiableList(widgets); }

    /** render: every widget */
    public void m_6305_(PoseStack pose, int mouseX, int mouseY, float partialTicks) {
        for (AbstractWidget w : new ArrayList<>(widgets)) w.m_6305_(pose, mouseX, mouseY, partialTicks);
    }

    /** setFocused: the child that typed characters go to */
    public void m_7522_(AbstractWidget child) { focused = child; }

    /** setInitialFocus: focuses the child and lets it take the focus */
    public void m_94718_(AbstractWidget child) {
        m_7522_(child);
        child.m_5755_(true);
    }

    /** mouseClicked: each widget in turn is offered the click; the first that takes it becomes the focused child. */
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        for (AbstractWidget w : new ArrayList<>(widgets)) {
            if (w.m_6375_(mouseX, mouseY, button)) {
                m_7522_(w);
                return true;
            }
        }
        return false;
    }

    /** charTyped: to the focused child alone. */
    public boolean m_5534_(char c, int modifiers) { return focused != null && focused.m_5534_(c, modifiers); }

    /** onClose */
    public void m_7379_() { f_96541_.m_91152_(null); }

    /** getTooltipFromItem */
    public List<Component> m_96555_(ItemStack stack) { return stack.getTooltipLines(); }

    /** renderTooltip(one line) */
    public void m_96602_(PoseStack pose, Component line, int x, int y) {
        m_169383_(pose, List.of(new ClientTextTooltip(line)), x, y);
    }

    /** renderTooltipInternal: the box is placed like the game's, then logged. */
    private void m_169383_(PoseStack pose, List<ClientTooltipComponent> lines, int x, int y) {
        if (lines.isEmpty()) return;
        int width = 0;
        for (ClientTooltipComponent c : lines) width = Math.max(width, c.m_142069_(f_96547_));
        int height = lines.size() == 1 ? 8 : 8 + 2 + (lines.size() - 1) * 10;
        int x0 = x + 12, y0 = y - 12;
        if (x0 + width > f_96543_) x0 -= 28 + width;
        if (y0 + height + 6 > f_96544_) y0 = f_96544_ - height - 6;
        StringBuilder sb = new StringBuilder();
        for (ClientTooltipComponent c : lines) sb.append(sb.length() == 0 ? "" : ",").append('"').append(c).append('"');
        Matrix4f m = pose.m_85850_().m_85861_();
        DrawLog.draw("tooltip x=" + DrawLog.num(m.tx(x0)) + " y=" + DrawLog.num(m.ty(y0)) + " lines=[" + sb + "]");
    }
}
