/*
 * Scans the client level's entity list for nearby threats, for the notification icons. A threat is
 * near when every axis is within 5 blocks of the player, so it is a 10-block cube, not a sphere.
 * An offset of (4, 4, 4) still counts.
 */
package xaero.hud.pvp.module.notification;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.projectile.Arrow;

public class NotificationWorldHelper {
	
	/**
	 * Static, so all helper instances share it. Starting at 0 means the first arrow check always
	 * scans.
	 */
	public static long arrowDetectionTime = 0;
	
	public boolean tntIsAround(LocalPlayer player) {
		for (Entity e : ((ClientLevel) player.f_19853_).m_104735_()) {
			// A creeper counts only when m_32311_() is true or m_32310_() is above zero. Primed
			// TNT counts unconditionally.
			if (e instanceof PrimedTnt || e instanceof Creeper creeper && (creeper.m_32311_() || creeper.m_32310_() > 0)) {
				double distX = Math.abs(e.m_20185_() - player.m_20185_());
				double distY = Math.abs(e.m_20186_() - player.m_20186_());
				double distZ = Math.abs(e.m_20189_() - player.m_20189_());
				if (distX < 5 && distY < 5 && distZ < 5)
					return true;
			}
		}
		return false;
	}
	
	public boolean arrowIsAround(LocalPlayer player) {
		// After a hit, the check keeps reporting an arrow for 5000 ms without scanning again,
		// which keeps the icon up briefly after the arrow stops moving.
		if (System.currentTimeMillis() - arrowDetectionTime < 5000)
			return true;
		for (Entity e : ((ClientLevel) player.f_19853_).m_104735_()) {
			// Only arrows whose current coordinates differ from the previous tick's count, and
			// only if their owner is not this player.
			if (e instanceof Arrow && (e.f_19790_ != e.m_20185_() || e.f_19791_ != e.m_20186_() || e.f_19792_ != e.m_20189_()) && player != ((Arrow) e).m_37282_()) {
				double distX = Math.abs(e.m_20185_() - player.m_20185_());
				double distY = Math.abs(e.m_20186_() - player.m_20186_());
				double distZ = Math.abs(e.m_20189_() - player.m_20189_());
				if (distX < 5 && distY < 5 && distZ < 5) {
					// Only a hit renews the hold window; a scan that finds nothing leaves the
					// timestamp unchanged.
					arrowDetectionTime = System.currentTimeMillis();
					return true;
				}
			}
		}
		return false;
	}

}
