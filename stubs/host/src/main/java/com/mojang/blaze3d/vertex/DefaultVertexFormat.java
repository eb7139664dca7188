// Host stand-in of the game's DefaultVertexFormat: the POSITION_TEX format constant.
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat {
    /** POSITION_TEX */
    public static final VertexFormat f_85817_ = new VertexFormat();
}
