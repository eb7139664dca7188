// Stand-in of the minimap's renderer: it draws the minimap frame texture and no map.
package xaero.hud.minimap.module;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;

import xaero.hud.render.TextureLocations;
import xaero.hud.render.module.IModuleRenderer;
import xaero.hud.render.module.ModuleRenderContext;

public class MinimapRenderer implements IModuleRenderer<MinimapSession> {

    @Override
    public void render(MinimapSession session, ModuleRenderContext context, PoseStack matrixStack, float partialTicks) {
        // Draws only the frame texture; the real minimap renderer also draws the map.
        RenderSystem.m_157456_(0, TextureLocations.MINIMAP_FRAME_TEXTURES);
        Minecraft.m_91087_().f_91065_.m_93228_(matrixStack, context.x, context.y, 0, 0, context.w, context.h);
    }
}
