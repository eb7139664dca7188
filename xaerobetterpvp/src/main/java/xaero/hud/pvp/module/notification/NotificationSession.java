/*
 * Per-session state for the notification module: one world helper created with the session, a
 * blink timestamp and flag that callers update between frames, and getters for the profiled
 * options. These are switches for hunger, health, explosion, being-shot and air warnings, plus low
 * thresholds for hunger, health and air. The box is a fixed 200 by 42.
 */
package xaero.hud.pvp.module.notification;

import xaero.hud.HudSession;
import xaero.hud.module.HudModule;
import xaero.hud.module.ModuleSession;
import xaero.hud.pvp.common.config.option.BetterPVPProfiledConfigOptions;

public class NotificationSession extends ModuleSession<NotificationSession> {

	/**
	 * Final and built in the field initializer, so each session has exactly one helper for its
	 * whole life.
	 */
	private final NotificationWorldHelper worldHelper = new NotificationWorldHelper();
	private long lastBlink;
	/**
	 * Changed only through setBlink; nothing in this class toggles it over time.
	 */
	private boolean blink;

	public NotificationSession(HudSession hudSession, HudModule<NotificationSession> module) {
		super(hudSession, module);
	}

	@Override
	public int getWidth() {
		return 200;
	}

	@Override
	public int getHeight() {
		return 42;
	}

	public NotificationWorldHelper getWorldHelper() {
		return worldHelper;
	}

	public long getLastBlink() {
		return lastBlink;
	}

	public void setLastBlink(long lastBlink) {
		this.lastBlink = lastBlink;
	}

	public boolean getBlink() {
		return blink;
	}

	public void setBlink(boolean blink) {
		this.blink = blink;
	}

	public boolean getNotificationHunger() {
		return getOption(BetterPVPProfiledConfigOptions.NOTIFICATION_HUNGER);
	}

	public int getLowHunger() {
		return getOption(BetterPVPProfiledConfigOptions.HUNGER_LOW);
	}

	public boolean getNotificationHP() {
		return getOption(BetterPVPProfiledConfigOptions.NOTIFICATION_HEALTH);
	}

	public int getLowHealth() {
		return getOption(BetterPVPProfiledConfigOptions.HEALTH_LOW);
	}

	public boolean getNotificationTNT() {
		return getOption(BetterPVPProfiledConfigOptions.NOTIFICATION_EXPLOSION);
	}

	public boolean getNotificationArrow() {
		return getOption(BetterPVPProfiledConfigOptions.NOTIFICATION_BEING_SHOT);
	}

	public boolean getNotificationAir() {
		return getOption(BetterPVPProfiledConfigOptions.NOTIFICATION_AIR);
	}

	public int getLowAir() {
		return getOption(BetterPVPProfiledConfigOptions.AIR_LOW);
	}
}
