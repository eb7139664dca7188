// Host stand-in of the game's GraphicsStatus: the graphics mode option values.
package net.minecraft.client;

public enum GraphicsStatus { FAST, FANCY }
