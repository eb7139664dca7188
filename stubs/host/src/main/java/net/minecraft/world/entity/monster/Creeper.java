// Host stand-in of the game's Creeper: the ignited flag and swell direction the notifications read.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Creeper extends LivingEntity {
    private boolean ignited;
    private int swellDir = -1;

    public Creeper(Level level) { super(EntityType.CREEPER, level); }

    public void ignite() { ignited = true; }

    public void setSwellDir(int dir) { swellDir = dir; }

    /** isIgnited */
    public boolean m_32311_() { return ignited; }

    /** getSwellDir: above 0 while swelling */
    public int m_32310_() { return swellDir; }
}
