/*
 * Draws a row of blinking warning icons centred in the module area, one for each enabled
 * notification whose condition currently holds. The session holds the per-notification switches,
 * the thresholds and the blink timer, and its NotificationWorldHelper runs the TNT and arrow
 * scans. Each render call first flips the blink state if more than 500 ms have passed. It then
 * evaluates all five conditions, counts the ones that are true, lays out the row from that count
 * and draws the icons in a fixed order: hunger, HP, TNT, arrow, air.
 */
package xaero.hud.pvp.module.notification;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiComponent;

import xaero.hud.render.TextureLocations;
import xaero.hud.render.module.IModuleRenderer;
import xaero.hud.render.module.ModuleRenderContext;

public class NotificationRenderer implements IModuleRenderer<NotificationSession> {

	@Override
	public void render(NotificationSession session, ModuleRenderContext context, PoseStack matrixStack, float partialTicks) {
		// The blink phase flips at most once per call, so the real period depends on frame timing.
		// It is never shorter than just over 500 ms.
		if (System.currentTimeMillis() - session.getLastBlink() > 500L) {
			session.setLastBlink(System.currentTimeMillis());
			session.setBlink(!session.getBlink());
		}
		Minecraft mc = Minecraft.m_91087_();
		int numberOfToasts = 0;
		// Each flag is true only when its switch is on and its test passes. For example, with
		// getLowHealth() at 3 the HP test fires at 6.0 or below, and with getLowAir() at 2 the air
		// test fires at 60 or below.
		boolean toastLowHunger = session.getNotificationHunger() && mc.f_91074_.m_36324_().m_38702_() <= 2.0F * session.getLowHunger();
		boolean toastLowHP = session.getNotificationHP() && mc.f_91074_.m_21223_() <= 2.0F * session.getLowHealth();
		boolean toastTNT = session.getNotificationTNT() && session.getWorldHelper().tntIsAround(mc.f_91074_);
		boolean toastArrow = session.getNotificationArrow() && session.getWorldHelper().arrowIsAround(mc.f_91074_);
		boolean toastAir = session.getNotificationAir() && mc.f_91074_.m_20146_() <= 30 * session.getLowAir();
		if (toastLowHunger) {
			numberOfToasts++;
		}
		if (toastLowHP) {
			numberOfToasts++;
		}
		if (toastTNT) {
			numberOfToasts++;
		}
		if (toastArrow) {
			numberOfToasts++;
		}
		if (toastAir) {
			numberOfToasts++;
		}
		// When no icon is needed, the method returns before changing any render state.
		if (numberOfToasts == 0) {
			return;
		}
		// The gap between icons shrinks as the count grows. For 2 icons, between is 24, unitLength
		// is 56, totalLength is 112 and drawX starts 44 left of the centre. For 5 icons, between
		// is 12, unitLength is 52 and drawX starts 124 left of the centre.
		int between = 32 - 4 * numberOfToasts;
		int unitLength = 32 + between;
		int totalLength = numberOfToasts * unitLength;
		// Centres a 32-pixel-high icon vertically in the module area.
		int drawY = context.y + (context.h - 32) / 2;
		int drawX = context.x + context.w / 2 - totalLength / 2 + between / 2;
		if (session.getBlink())
			RenderSystem.m_157429_(0.6F, 0.6F, 0.6F, 1);
		else
			RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_157456_(0, TextureLocations.GUI_TEXTURES);
		// These checks must keep the same order and the same flags as the counting above;
		// otherwise the row would no longer fit the computed totalLength.
		if (toastLowHunger) {
			renderNotification(mc, Notification.LOW_HUNGER, drawX, drawY, matrixStack);
			drawX += unitLength;
		}
		if (toastLowHP) {
			renderNotification(mc, Notification.LOW_HEALTH, drawX, drawY, matrixStack);
			drawX += unitLength;
		}
		if (toastTNT) {
			renderNotification(mc, Notification.TNT, drawX, drawY, matrixStack);
			drawX += unitLength;
		}
		if (toastArrow) {
			renderNotification(mc, Notification.ARROW, drawX, drawY, matrixStack);
			drawX += unitLength;
		}
		if (toastAir) {
			renderNotification(mc, Notification.AIR, drawX, drawY, matrixStack);
			drawX += unitLength;
		}

		// Puts texture slot 0 and the colour factors back to their defaults so later drawing is
		// not tinted or textured by this module.
		RenderSystem.m_157456_(0, GuiComponent.f_93098_);
		RenderSystem.m_157429_(1, 1, 1, 1);
	}

	private void renderNotification(Minecraft mc, Notification notification, int drawX, int drawY, PoseStack matrixStack) {
		// The source rectangle sits at u 17, and v is 32 times the texture index. Index 2, for
		// example, reads from v 64.
		mc.f_91065_.m_93228_(matrixStack, drawX, drawY, 17, notification.getTextureIndex() * 32, notification.getTextureW(), 32);
	}

}
