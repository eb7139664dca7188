// Host stand-in of the game's TextureAtlas: an atlas known by its texture location.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public class TextureAtlas {
    private final ResourceLocation location;

    public TextureAtlas(ResourceLocation location) { this.location = location; }

    /** location */
    public ResourceLocation m_118330_() { return location; }
}
