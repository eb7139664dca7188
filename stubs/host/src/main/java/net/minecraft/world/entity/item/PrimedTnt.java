// Host stand-in of the game's PrimedTnt: lit TNT at a position.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class PrimedTnt extends Entity {
    public PrimedTnt(Level level, double x, double y, double z) { super(EntityType.TNT, level); setPos(x, y, z); }
}
