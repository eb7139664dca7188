/*
 * Runs the XP checker on every frame, anchored 39 pixels below the module top and centred
 * horizontally. It then draws the queued drops, removing the ones past their lifetime.
 */
package xaero.hud.pvp.module.xp;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Iterator;

import net.minecraft.client.Minecraft;

import xaero.common.anim.MultiplyAnimationHelper;
import xaero.hud.render.module.IModuleRenderer;
import xaero.hud.render.module.ModuleRenderContext;

public class XPRenderer implements IModuleRenderer<XPSession> {

	@Override
	public void render(XPSession session, ModuleRenderContext context, PoseStack matrixStack, float partialTicks) {
		Minecraft mc = Minecraft.m_91087_();
		session.getChecker().check(context.x + context.w / 2, context.y + 39);
		Iterator<XPDrop> iterator = session.getDrops().iterator();
		while (iterator.hasNext()) {
			XPDrop drop = iterator.next();
			long passed = System.currentTimeMillis() - drop.start;
			// Removal goes through the iterator, which lets the list shrink while it is being
			// walked.
			if (passed > drop.delay) {
				iterator.remove();
				continue;
			}
			// The text is drawn at drop.y minus the integer part of animOff, which animate updates
			// on each frame with factor 1.10.
			drop.animOff = MultiplyAnimationHelper.animate(drop.animOff, 1.10D);
			mc.f_91062_.m_92763_(matrixStack, drop.message, drop.x, drop.y - (int) drop.animOff, -1);
		}
	}

}
