// Host stand-in of the game's ServerLevel: the integrated server's copy of a level, looked up by entity UUID.
package net.minecraft.server.level;

import java.util.UUID;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel(ResourceKey<Level> dimension) { super(dimension); }

    public ServerLevel() { super(); }

    /** getEntity(UUID): null when absent. */
    public Entity m_8791_(UUID id) {
        for (Entity e : getEntities()) if (e.m_142081_().equals(id)) return e;
        return null;
    }
}
