/*
 * Draws the HUD modules each frame. render skips any module without a placement or whose enabled
 * option is off in the config. For every other module it fetches that module's session from the
 * HudSession, builds a ModuleRenderContext from the window and the placement, and passes both to
 * the module's renderer. A new context is built for each module, so a renderer's changes to x or y
 * never reach the next one.
 */
package xaero.hud.render;

import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;

import xaero.hud.HudSession;
import xaero.hud.module.HudModule;
import xaero.hud.module.ModuleSession;
import xaero.hud.preset.ModulePreset;
import xaero.hud.render.module.ModuleRenderContext;
import xaero.lib.client.config.ClientConfigManager;

/**
 * Draws every module that is on, at the place its preset gives, each with a fresh render context.
 */
public class HudRenderer {

    public void render(HudSession session, Iterable<HudModule<?>> modules, ClientConfigManager config, PoseStack matrixStack, float partialTicks) {
        for (HudModule<?> module : modules)
            if (module.getPlacement() != null && config.getEffective(module.getEnabledOption()))
                renderModule(session, module, matrixStack, partialTicks);
    }

    /**
     * The MS type parameter ties the session from getModuleSession to the renderer's session type,
     * so no cast is needed.
     */
    private <MS extends ModuleSession<MS>> void renderModule(HudSession session, HudModule<MS> module, PoseStack matrixStack, float partialTicks) {
        MS moduleSession = session.getModuleSession(module);
        module.getRenderer().render(moduleSession, createContext(module.getPlacement(), moduleSession), matrixStack, partialTicks);
    }

    private ModuleRenderContext createContext(ModulePreset placement, ModuleSession<?> session) {
        Window window = Minecraft.m_91087_().m_91268_();
        ModuleRenderContext context = new ModuleRenderContext();
        context.screenWidth = window.m_85445_();
        context.screenHeight = window.m_85446_();
        context.screenScale = window.m_85449_();
        context.w = session.getWidth();
        context.h = session.getHeight();
        // Centering ignores isFromRight, e.g. window width 480, box 148 and placement x 10 give
        // 240 - 74 + 10 = 176; y always uses the edge rule below.
        if (placement.isCentered())
            context.x = context.screenWidth / 2 - context.w / 2 + placement.getX();
        else
            context.x = placement.isFromRight() ? context.screenWidth - context.w - placement.getX() : placement.getX();
        context.y = placement.isFromBottom() ? context.screenHeight - context.h - placement.getY() : placement.getY();
        // A module anchored to the right or bottom edge grows away from it, unless the preset flips it.
        context.flippedHorizontally = placement.isFromRight() != placement.isFlippedHorizontally();
        context.flippedVertically = placement.isFromBottom() != placement.isFlippedVertically();
        return context;
    }
}
