// Host stand-in of the game's VertexFormat: a type with the drawing modes.
package com.mojang.blaze3d.vertex;

public class VertexFormat {
    public enum Mode { QUADS }
}
