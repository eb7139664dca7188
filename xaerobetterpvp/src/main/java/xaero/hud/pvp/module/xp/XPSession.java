/*
 * Per-session state for the XP module: a checker built with a reference to this session, the list
 * of drops filled through addDrop, and a delay and last check value that callers keep between
 * frames. The box is a fixed 50 by 86.
 */
package xaero.hud.pvp.module.xp;

import java.util.ArrayList;
import java.util.List;

import xaero.hud.HudSession;
import xaero.hud.module.HudModule;
import xaero.hud.module.ModuleSession;

public class XPSession extends ModuleSession<XPSession> {

	private final XPChecker checker = new XPChecker(this);
	private final List<XPDrop> drops = new ArrayList<>();
	private long xpDelay;
	private int lastXPCheck;

	public XPSession(HudSession hudSession, HudModule<XPSession> module) {
		super(hudSession, module);
	}

	@Override
	public int getWidth() {
		return 50;
	}

	@Override
	public int getHeight() {
		return 86;
	}

	public XPChecker getChecker() {
		return checker;
	}

	/**
	 * Returns the session's own list rather than a copy, so removals made by a caller change the
	 * stored drops.
	 */
	public List<XPDrop> getDrops() {
		return drops;
	}

	public void addDrop(XPDrop drop) {
		drops.add(drop);
	}

	public long getXpDelay() {
		return xpDelay;
	}

	public void setXpDelay(long xpDelay) {
		this.xpDelay = xpDelay;
	}

	public int getLastXPCheck() {
		return lastXPCheck;
	}

	public void setLastXPCheck(int lastXPCheck) {
		this.lastXPCheck = lastXPCheck;
	}
}
