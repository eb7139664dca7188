// Host stand-in of the game's Level: a dimension key and a list of entities (no blocks).
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;

public abstract class Level {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(new ResourceLocation("minecraft", "overworld"));

    private final ResourceKey<Level> dimension;
    private final List<Entity> entities = new ArrayList<>();

    protected Level(ResourceKey<Level> dimension) { this.dimension = dimension; }

    protected Level() { this(OVERWORLD); }

    /** Adds the entity to this level (and makes this its level). */
    public boolean addFreshEntity(Entity e) {
        if (entities.contains(e)) return false;
        e.f_19853_ = this;
        entities.add(e);
        return true;
    }

    public void removeEntity(Entity e) { entities.remove(e); }

    /** All entities, in the order they were added. */
    public List<Entity> getEntities() { return Collections.unmodifiableList(entities); }

    /** getEntities(except, box): entities whose box intersects the given one. */
    public List<Entity> m_45933_(Entity except, AABB box) {
        List<Entity> out = new ArrayList<>();
        for (Entity e : entities) if (e != except && e.m_142469_().m_82381_(box)) out.add(e);
        return out;
    }

    /** dimension */
    public ResourceKey<Level> m_46472_() { return dimension; }
}
