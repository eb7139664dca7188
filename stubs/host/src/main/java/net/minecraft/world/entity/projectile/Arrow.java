// Host stand-in of the game's Arrow: an arrow at a position (setPos only: xo/yo/zo stay as set, so a differing old position means "moving").
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Arrow extends AbstractArrow {
    public Arrow(Level level, double x, double y, double z) { super(EntityType.ARROW, level); setPos(x, y, z); }
}
