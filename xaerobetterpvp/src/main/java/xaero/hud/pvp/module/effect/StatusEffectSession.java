/*
 * Per-session state for the status effect module: its box size, which depends on whether the
 * module is centered, two profiled options, and a blink timestamp and flag that callers read and
 * write between frames.
 */
package xaero.hud.pvp.module.effect;

import xaero.hud.HudSession;
import xaero.hud.module.HudModule;
import xaero.hud.module.ModuleSession;
import xaero.hud.pvp.common.config.option.BetterPVPProfiledConfigOptions;

public class StatusEffectSession extends ModuleSession<StatusEffectSession> {

	private long lastBlink;
	private boolean blink;

	public StatusEffectSession(HudSession hudSession, HudModule<StatusEffectSession> module) {
		super(hudSession, module);
	}

	@Override
	public int getWidth() {
		// A centered box is wide and short at 182 by 36; otherwise it is narrow and tall at 120 by
		// 165.
		return isCentered() ? 182 : 120;
	}

	@Override
	public int getHeight() {
		return isCentered() ? 36 : 165;
	}

	public boolean isBlinkEnabled() {
		return getOption(BetterPVPProfiledConfigOptions.EFFECT_BLINKING);
	}

	public boolean shouldShowNames() {
		return getOption(BetterPVPProfiledConfigOptions.DISPLAY_EFFECT_NAMES);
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
}
