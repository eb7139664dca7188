package xaero.hud.pvp.module.xp;

import net.minecraft.network.chat.Component;

/**
 * A shown change of experience: its text, where it starts, how long it stays (ms) and how far it has risen.
 */
public class XPDrop {

	final Component message;
	final long start;
	final int delay;
	final int x;
	final int y;
	double animOff = 1;

	public XPDrop(Component message, int delay, int x, int y) {
		this.message = message;
		this.start = System.currentTimeMillis();
		this.delay = delay;
		this.x = x;
		this.y = y;
	}
}
