/*
 * Finds the nearby entity closest along the view of the entity from mc.m_91288_(), within reach
 * and no farther than whatever objectMouseOver hit, and returns it wrapped in an EntityHitResult,
 * or null. It builds a segment from the eyes along the look vector, gathers entities in a box
 * swept along that segment, and keeps the nearest candidate.
 */
package xaero.hud.pvp.module.entityinfo;

import java.util.List;
import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class EntityInfoDetector {

	public EntityHitResult getMouseOver(final Minecraft mc, final Level world, double reach, float partialTicks) {
		final Entity entity = mc.m_91288_();
		if (entity != null) {
			if (entity.m_142469_() == null) {
				return null;
			}
			if (world != null) {
				HitResult objectMouseOver = entity.m_19907_(reach, partialTicks, false);
				Vec3 playerEyes = entity.m_20299_(partialTicks);
				// baseReach starts at reach but shrinks to the eye distance of objectMouseOver's
				// location, so entities behind that hit are cut off; reach 4 with a hit 2.5 away
				// caps the search at 2.5.
				double baseReach = reach;
				if (objectMouseOver != null) {
					baseReach = objectMouseOver.m_82450_().m_82554_(playerEyes);
				}
				Vec3 lookVector = entity.m_20252_(partialTicks);
				Vec3 farthestPoint = playerEyes.m_82520_(lookVector.f_82479_ * baseReach, lookVector.f_82480_ * baseReach, lookVector.f_82481_ * baseReach);
				Entity pointedEntity = null;
				List<Entity> entities;
				double resultHitDistance;
				try {
					// The entity's box is stretched along the look vector by baseReach and grown
					// by 1 on each axis to collect candidates; an IndexOutOfBoundsException here
					// yields null.
					entities = world.m_45933_(entity,
							entity.m_142469_().m_82363_(lookVector.f_82479_ * baseReach, lookVector.f_82480_ * baseReach, lookVector.f_82481_ * baseReach).m_82377_(1.0D, 1.0D, 1.0D));
					resultHitDistance = baseReach;
				} catch (IndexOutOfBoundsException ioobe) {
					return null;
				}
				for (int i = 0; i < entities.size(); i++) {
					final Entity other = entities.get(i);
					if (other.m_6087_() && other.m_142049_() != entity.m_142049_() && !other.m_20177_(mc.f_91074_) && other != entity.m_20202_()) {
						float pickRadius = other.m_6143_();
						AABB boundingBox = other.m_142469_().m_82377_(pickRadius, pickRadius, pickRadius);
						// When the eyes are already inside a candidate's grown box, it is ranked
						// by the distance between the two entities' positions rather than by a
						// clip point.
						if (boundingBox.m_82390_(playerEyes)) {
							double distance = entity.m_20182_().m_82554_(other.m_20182_());
							if (distance < resultHitDistance) {
								pointedEntity = other;
								resultHitDistance = distance;
							}
						} else {
							Optional<Vec3> clipPosition = boundingBox.m_82371_(playerEyes, farthestPoint);
							if (!clipPosition.isEmpty()) {
								double hitDistance = playerEyes.m_82554_(clipPosition.get());
								// Only strictly nearer hits replace the current one, so on a tie
								// the earlier candidate in the list is kept.
								if (hitDistance >= resultHitDistance) {
									continue;
								}
								pointedEntity = other;
								resultHitDistance = hitDistance;
							}
						}
					}
				}
				if (pointedEntity != null) {
					return new EntityHitResult(pointedEntity);
				}
			}
			return null;
		}
		return null;
	}

}
