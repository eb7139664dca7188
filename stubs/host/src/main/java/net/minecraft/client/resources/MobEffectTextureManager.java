// Host stand-in of the game's MobEffectTextureManager: one sprite per effect, named after the effect id, on the mob effect atlas.
package net.minecraft.client.resources;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;

public class MobEffectTextureManager {
    private final TextureAtlas atlas = new TextureAtlas(new ResourceLocation("minecraft", "textures/atlas/mob_effects.png"));
    private final Map<MobEffect, TextureAtlasSprite> sprites = new HashMap<>();

    /** get */
    public TextureAtlasSprite m_118732_(MobEffect effect) {
        return sprites.computeIfAbsent(effect, e -> new TextureAtlasSprite(atlas, e.getRegistryName()));
    }
}
