/*
 * Draws a centred row of 32-pixel-tall warning icons, one for each enabled check that currently
 * holds: hunger, health, nearby TNT, nearby arrows and air. The tint blinks about every 500 ms.
 * The blink timer and flag live in the session and change only while this renderer runs. Icons are
 * laid out left to right in a fixed order, each one unit length after the previous.
 */
package xaero.hud.pvp.module.notification;

import net.minecraft.class_1921;
import net.minecraft.class_310;
import net.minecraft.class_332;

import xaero.hud.render.TextureLocations;
import xaero.hud.render.module.IModuleRenderer;
import xaero.hud.render.module.ModuleRenderContext;

public class NotificationRenderer implements IModuleRenderer<NotificationSession> {

	@Override
	public void render(NotificationSession session, ModuleRenderContext c, class_332 guiGraphics, float partialTicks) {
		// The flag flips only once more than 500 ms have passed since the last flip, so the blink
		// rate does not depend on the frame rate, as long as frames keep coming.
		if((System.currentTimeMillis() - session.getLastBlink()) > 500) {
			session.setLastBlink(System.currentTimeMillis());
			session.setBlink(!session.getBlink());
		}
		class_310 mc = class_310.method_1551();
		int s = 0;
		// The session settings are scaled before comparing: hunger and health are checked against
		// twice the setting, and air against 30 times it.
		boolean lowHunger = session.getNotificationHunger() && mc.field_1724.method_7344().method_7586() <= 2F*session.getLowHunger();
		boolean lowHealth = session.getNotificationHP() && mc.field_1724.method_6032() <= 2F*session.getLowHealth();
		boolean tnt = session.getNotificationTNT() && session.getWorldHelper().tntIsAround(mc.field_1724);
		boolean arrow = session.getNotificationArrow() && session.getWorldHelper().arrowIsAround(mc.field_1724);
		boolean air = session.getNotificationAir() && mc.field_1724.method_5669() <= 30*session.getLowAir();
		if (lowHunger) s ++;
		if (lowHealth) s ++;
		if (tnt) s ++;
		if (arrow) s ++;
		if (air) s ++;
		if (s == 0)
			return;
		// Gaps shrink as icons are added, and since s is at most 5 they never drop below 12. For
		// s=2: between=24, unitLength=56, totalLength=112, and drawX = centre - 56 + 12, so the
		// row with half a gap at each end is centred.
		int between = 32 - 4*s;
		int unitLength = 32 + between;
		int totalLength = s*unitLength;
		int drawY = c.y + (c.h - 32) / 2;
		int drawX = c.x + c.w / 2 - totalLength / 2 + between/2;
		int color = -1;
		// -1 & 0xff999999 keeps the alpha byte full and dims each colour channel, giving the
		// darker phase of the blink.
		if(session.getBlink())
			color = -1&0xff999999;
		if(lowHunger) {
			renderNotification(Notification.LOW_HUNGER,drawX,drawY,guiGraphics,color);
			drawX += unitLength;
		}
		if(lowHealth) {
			renderNotification(Notification.LOW_HEALTH,drawX,drawY,guiGraphics,color);
			drawX += unitLength;
		}
		if(tnt) {
			renderNotification(Notification.TNT,drawX,drawY,guiGraphics,color);
			drawX += unitLength;
		}
		if(arrow) {
			renderNotification(Notification.ARROW,drawX,drawY,guiGraphics,color);
			drawX += unitLength;
		}
		if(air) {
			renderNotification(Notification.AIR,drawX,drawY,guiGraphics,color);
			drawX += unitLength;
		}
	}

	private void renderNotification(Notification notification, int drawX, int drawY, class_332 guiGraphics, int color) {
		// The icon's source row is its texture index times 32 in the 256x256 GUI texture; its
		// width comes from the notification.
		guiGraphics.method_25291(class_1921::method_62277, TextureLocations.GUI_TEXTURES, drawX, drawY, 17f, notification.getTextureIndex() * 32,notification.getTextureW(),32,256,256, color);
	}

}
