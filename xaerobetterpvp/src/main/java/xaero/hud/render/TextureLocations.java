/*
 * Holds texture ids, each ResourceLocation resolving to assets/xaerobetterpvp/<path> in loaded
 * resources.
 */
package xaero.hud.render;

import net.minecraft.resources.ResourceLocation;

public class TextureLocations {

    public static final ResourceLocation GUI_TEXTURES = new ResourceLocation("xaerobetterpvp", "gui/guis.png");

    public static final ResourceLocation MINIMAP_FRAME_TEXTURES = new ResourceLocation("xaerobetterpvp", "gui/minimap_frame.png");

}
