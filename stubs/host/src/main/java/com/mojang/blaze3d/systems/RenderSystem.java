// Host stand-in of the game's RenderSystem: keeps the shader colour and bound textures for the draw log; GL state calls do nothing.
package com.mojang.blaze3d.systems;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.renderer.DrawLog;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

public class RenderSystem {
    private static final float[] COLOR = {1, 1, 1, 1};
    private static final Map<Integer, ResourceLocation> TEXTURES = new HashMap<>();

    /** setShaderColor */
    public static void m_157429_(float r, float g, float b, float a) { COLOR[0] = r; COLOR[1] = g; COLOR[2] = b; COLOR[3] = a; }

    /** Stand-in: the current shader colour (r, g, b, a). */
    public static float[] getShaderColor() { return COLOR.clone(); }

    /** setShaderTexture: binds; a non-minecraft texture missing from the classpath is logged. */
    public static void m_157456_(int unit, ResourceLocation tex) {
        TEXTURES.put(unit, tex);
        if (!"minecraft".equals(tex.getNamespace())) {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            if (cl == null) cl = RenderSystem.class.getClassLoader();
            if (cl.getResource("assets/" + tex.getNamespace() + "/" + tex.getPath()) == null) DrawLog.add("texture " + tex + " MISSING");
        }
    }

    /** Stand-in: the texture bound to a unit (null when none). */
    public static ResourceLocation getShaderTexture(int unit) { return TEXTURES.get(unit); }

    /** enableDepthTest, disableDepthTest, enableBlend, disableBlend, setShader: no state is kept. */
    public static void m_69482_() {}
    public static void m_69465_() {}
    public static void m_69478_() {}
    public static void m_69461_() {}
    public static void m_157427_(Supplier<ShaderInstance> shader) {}
}
