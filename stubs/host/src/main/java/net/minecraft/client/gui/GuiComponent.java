// Host stand-in of the game's GuiComponent: text and blit calls, written to the draw log at their final screen positions.
package net.minecraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Matrix4f;

import net.minecraft.client.renderer.DrawLog;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/**
 * Unlike the game's GuiComponent, which draws text and textured quads, this stub draws nothing:
 * each call only appends one line to DrawLog, with positions and sizes passed through the pose
 * matrix.
 */
public abstract class GuiComponent {
    /** GUI_ICONS_LOCATION */
    public static final ResourceLocation f_93098_ = new ResourceLocation("minecraft", "textures/gui/icons.png");

    /** drawString(String) */
    public static void m_93236_(PoseStack pose, Font font, String s, int x, int y, int color) { text(pose, s, x, y, color); }

    /** drawString(Component) */
    public static void m_93243_(PoseStack pose, Font font, Component c, int x, int y, int color) { text(pose, c, x, y, color); }

    /** drawCenteredString(Component) */
    public static void m_93215_(PoseStack pose, Font font, Component c, int x, int y, int color) {
        text(pose, c, x - font.m_92852_(c) / 2, y, color);
    }

    /** blit(sprite) */
    public static void m_93200_(PoseStack pose, int x, int y, int blitOffset, int w, int h, TextureAtlasSprite sprite) {
        Matrix4f m = pose.m_85850_().m_85861_();
        DrawLog.draw("sprite " + sprite.getName() + " x=" + DrawLog.num(m.tx(x)) + " y=" + DrawLog.num(m.ty(y))
                + " w=" + DrawLog.num(w * m.m00) + " h=" + DrawLog.num(h * m.m11));
    }

    /** blit: a region of the bound texture */
    public void m_93228_(PoseStack pose, int x, int y, int u, int v, int w, int h) {
        Matrix4f m = pose.m_85850_().m_85861_();
        DrawLog.draw("blit tex=" + RenderSystem.getShaderTexture(0) + " x=" + DrawLog.num(m.tx(x)) + " y=" + DrawLog.num(m.ty(y))
                + " u=" + u + " v=" + v + " w=" + DrawLog.num(w * m.m00) + " h=" + DrawLog.num(h * m.m11));
    }

    static void text(PoseStack pose, Component c, float x, float y, int color) {
        Integer own = c.m_7383_().getColor();
        text(pose, c.getString(), x, y, own != null ? own : color);
    }

    static void text(PoseStack pose, String s, float x, float y, int color) {
        Matrix4f m = pose.m_85850_().m_85861_();
        DrawLog.text(s, m.tx(x), m.ty(y), color);
    }
}
