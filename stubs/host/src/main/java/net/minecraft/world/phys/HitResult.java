// Host stand-in of the game's HitResult: the point a ray cast reached.
package net.minecraft.world.phys;

public abstract class HitResult {
    protected final Vec3 location;

    protected HitResult(Vec3 location) { this.location = location; }

    /** getLocation */
    public Vec3 m_82450_() { return location; }
}
