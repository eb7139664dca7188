// Host stand-in of the game's EntityType: an entity kind's id and box size.
package net.minecraft.world.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;

/**
 * Keeps only an id and a fixed box size for each kind, while the game's EntityType also carries a
 * spawn factory, a mob category and tracking settings.
 */
public class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = new EntityType<>(new ResourceLocation("minecraft", "player"), 0.6F, 1.8F);
    public static final EntityType<Zombie> ZOMBIE = new EntityType<>(new ResourceLocation("minecraft", "zombie"), 0.6F, 1.95F);
    public static final EntityType<Creeper> CREEPER = new EntityType<>(new ResourceLocation("minecraft", "creeper"), 0.6F, 1.7F);
    public static final EntityType<PrimedTnt> TNT = new EntityType<>(new ResourceLocation("minecraft", "tnt"), 0.98F, 0.98F);
    public static final EntityType<Arrow> ARROW = new EntityType<>(new ResourceLocation("minecraft", "arrow"), 0.5F, 0.5F);

    private final ResourceLocation id;
    private final float width, height;

    public EntityType(ResourceLocation id, float width, float height) { this.id = id; this.width = width; this.height = height; }

    /** The entity type's id (Forge's registry name). */
    public ResourceLocation getRegistryName() { return id; }

    public String getDescriptionId() { return "entity." + id.getNamespace() + "." + id.getPath().replace('/', '.'); }

    public float getWidth() { return width; }

    public float getHeight() { return height; }

    @Override public String toString() { return id.toString(); }
}
