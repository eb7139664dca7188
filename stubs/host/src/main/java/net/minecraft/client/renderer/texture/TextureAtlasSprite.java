// Host stand-in of the game's TextureAtlasSprite: a named sprite on an atlas.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public class TextureAtlasSprite {
    private final TextureAtlas atlas;
    private final ResourceLocation name;

    public TextureAtlasSprite(TextureAtlas atlas, ResourceLocation name) { this.atlas = atlas; this.name = name; }

    /** atlas */
    public TextureAtlas m_118414_() { return atlas; }

    public ResourceLocation getName() { return name; }
}
