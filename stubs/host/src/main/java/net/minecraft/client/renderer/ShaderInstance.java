// Host stand-in of the game's ShaderInstance: a type only.
package net.minecraft.client.renderer;

public class ShaderInstance {}
