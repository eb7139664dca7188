/*
 * Tracks gains and losses of the player's f_36079_ value and queues floating "+N XP" or "-N XP"
 * messages in the session. It samples at most once per second, so changes within one second are
 * merged into a single message.
 */
package xaero.hud.pvp.module.xp;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;

public class XPChecker {
	private final XPSession session;

	public XPChecker(XPSession session) {
		this.session = session;
	}

	public void check(int placementX, int placementY) {
		Minecraft mc = Minecraft.m_91087_();
		LocalPlayer player = mc.f_91074_;
		if (System.currentTimeMillis() - session.getXpDelay() >= 1000) {
			session.setXpDelay(System.currentTimeMillis());
			int totalXP = player.f_36079_;
			if (session.getLastXPCheck() != totalXP) {
				// The gain is measured against the last sampled value. If the last value was 100
				// and the new one is 93, the message reads "-7 XP".
				int gain = totalXP - session.getLastXPCheck();
				Component displayMessage = new TextComponent((gain > 0 ? "+" : "-") + Math.abs(gain) + " XP").m_130940_(ChatFormatting.YELLOW);
				// Each drop lasts 5000 ms. Its x is shifted left by half the text width so that
				// the text is centred on placementX.
				session.addDrop(new XPDrop(displayMessage, 5000, placementX - mc.f_91062_.m_92852_(displayMessage) / 2, placementY));
				session.setLastXPCheck(totalXP);
			}
		}
	}
}
