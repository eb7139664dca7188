// Host stand-in of the game's IntegratedServer: the single-player server (levels via MinecraftServer).
package net.minecraft.client.server;

import net.minecraft.server.MinecraftServer;

public class IntegratedServer extends MinecraftServer {}
