// Host stand-in of the game's Entity: position, previous position, box, rotation, id/UUID, name and the entity queries the mod makes.
package net.minecraft.world.entity;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    /** level */
    public Level f_19853_;
    /** xo, yo, zo: the previous tick's position */
    public double f_19790_, f_19791_, f_19792_;
    private double x, y, z;
    private float xRot, yRot;
    private final EntityType<?> type;
    private final int id = NEXT_ID.getAndIncrement();
    private UUID uuid = UUID.randomUUID();
    private boolean invisible;
    private Entity vehicle;
    private Component customName;
    private int airSupply = 300;

    protected Entity(EntityType<?> type, Level level) { this.type = type; this.f_19853_ = level; }

    public EntityType<?> getType() { return type; }

    /** Sets x, y, z only (not xo, yo, zo). */
    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

    /** Copies the current position into xo, yo, zo. */
    public void setOldPosAndRot() { f_19790_ = x; f_19791_ = y; f_19792_ = z; }

    /** getX, getY, getZ */
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }

    /** position */
    public Vec3 m_20182_() { return new Vec3(x, y, z); }

    /** getBbWidth, getBbHeight */
    public float m_20205_() { return type.getWidth(); }
    public float m_20206_() { return type.getHeight(); }

    /** getBoundingBox: from the position and the type's size. */
    public AABB m_142469_() {
        double w = m_20205_() / 2.0;
        return new AABB(x - w, y, z - w, x + w, y + m_20206_(), z + w);
    }

    public float getEyeHeight() { return 0.85F * m_20206_(); }

    /** getEyePosition: the eyes at the position interpolated from xo/yo/zo to x/y/z by partialTicks. */
    public Vec3 m_20299_(float partialTicks) {
        return new Vec3(f_19790_ + (x - f_19790_) * partialTicks, f_19791_ + (y - f_19791_) * partialTicks + getEyeHeight(),
                f_19792_ + (z - f_19792_) * partialTicks);
    }

    /** getViewVector: yaw 0 looks to +z, pitch 90 looks down. */
    public Vec3 m_20252_(float partialTicks) {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(yRot);
        return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    /** pick: the level has no blocks, so a miss at the end of the ray. */
    public HitResult m_19907_(double distance, float partialTicks, boolean fluids) {
        Vec3 look = m_20252_(partialTicks);
        return new BlockHitResult(m_20299_(partialTicks).m_82520_(look.f_82479_ * distance, look.f_82480_ * distance, look.f_82481_ * distance));
    }

    /** isPickable */
    public boolean m_6087_() { return false; }

    /** getPickRadius */
    public float m_6143_() { return 0.0F; }

    /** getId */
    public int m_142049_() { return id; }

    /** getUUID */
    public UUID m_142081_() { return uuid; }

    public void setUUID(UUID uuid) { this.uuid = uuid; }

    public boolean isInvisible() { return invisible; }

    public void setInvisible(boolean invisible) { this.invisible = invisible; }

    /** isInvisibleTo */
    public boolean m_20177_(Player player) { return invisible; }

    /** getVehicle */
    public Entity m_20202_() { return vehicle; }

    public boolean startRiding(Entity vehicle) { if (vehicle == this) return false; this.vehicle = vehicle; return true; }

    /** getYRot, setYRot */
    public float m_146908_() { return yRot; }
    public void m_146922_(float yRot) { this.yRot = yRot; }

    public void setYRot(float yRot) { this.yRot = yRot; }

    public float getXRot() { return xRot; }

    public void setXRot(float xRot) { this.xRot = xRot; }

    /** getAirSupply (maximum 300) */
    public int m_20146_() { return airSupply; }

    public void setAirSupply(int air) { airSupply = air; }

    public Component getCustomName() { return customName; }

    public void setCustomName(Component name) { customName = name; }

    /** getDisplayName: the custom name, or the type's translated name. */
    public Component m_5446_() { return customName != null ? customName : new TranslatableComponent(type.getDescriptionId()); }

    @Override public String toString() { return getClass().getSimpleName() + "#" + id + "[" + type + " " + x + ", " + y + ", " + z + "]"; }
}
