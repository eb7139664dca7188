// Host stand-in of the game's MinecraftServer: holds the server levels by dimension.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();

    /** Stand-in: adds (or replaces) the level of its dimension. */
    public ServerLevel addLevel(ServerLevel level) { levels.put(level.m_46472_(), level); return level; }

    /** getLevel: null when the server has no such level. */
    public ServerLevel m_129880_(ResourceKey<Level> dimension) { return levels.get(dimension); }
}
