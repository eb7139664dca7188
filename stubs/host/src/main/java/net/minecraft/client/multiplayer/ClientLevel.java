// Host stand-in of the game's ClientLevel: the client's level and its entities for rendering.
package net.minecraft.client.multiplayer;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public ClientLevel(ResourceKey<Level> dimension) { super(dimension); }

    public ClientLevel() { super(); }

    /** entitiesForRendering */
    public Iterable<Entity> m_104735_() { return getEntities(); }
}
