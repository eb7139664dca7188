// Host stand-in of the game's Zombie: a plain living entity of type ZOMBIE.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Zombie extends LivingEntity {
    public Zombie(Level level) { super(EntityType.ZOMBIE, level); }
}
