// Host stand-in of the game's Camera: a type only (present once a level has rendered).
package net.minecraft.client;

public class Camera {}
