// Host stand-in of the game's Projectile: an entity with an owner.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class Projectile extends Entity {
    private Entity owner;

    protected Projectile(EntityType<?> type, Level level) { super(type, level); }

    public void setOwner(Entity owner) { this.owner = owner; }

    /** getOwner */
    public Entity m_37282_() { return owner; }
}
