/*
 * Contract for drawing a HUD module, where the self-bounded MS lets each renderer receive its
 * concrete session type.
 */
package xaero.hud.render.module;

import com.mojang.blaze3d.vertex.PoseStack;

import xaero.hud.module.ModuleSession;

public interface IModuleRenderer<MS extends ModuleSession<MS>> {

    void render(MS session, ModuleRenderContext context, PoseStack matrixStack, float partialTicks);

}
