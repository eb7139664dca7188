package xaero.common.events;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;

import xaero.common.HudMod;
import xaero.hud.HudSession;
import xaero.hud.render.HudRenderer;

/**
 * The client game events the HUD mod handles: ticks, the HUD frame and the effect icons layer.
 */
public class ClientEvents {

	protected final HudMod modMain;
	private final HudRenderer hudRenderer = new HudRenderer();
	private HudSession hudSession;

	public ClientEvents(HudMod modMain) {
		this.modMain = modMain;
	}

	/**
	 * @return the session of the player now in a world, a new one when the player changed, or null
	 */
	public HudSession getHudSession() {
		Minecraft mc = Minecraft.m_91087_();
		if (mc.f_91074_ == null)
			hudSession = null;
		else if (hudSession == null || hudSession.getPlayer() != mc.f_91074_)
			hudSession = new HudSession(mc.f_91074_);
		return hudSession;
	}

	protected void handleClientTickEnd() {
		if (getHudSession() != null)
			modMain.getClientEventsListener().clientTickPost(hudSession);
	}

	protected void handlePlayerTickEnd() {
		if (getHudSession() != null)
			modMain.getClientEventsListener().playerTickPost(hudSession);
	}

	protected void handleRenderHud(PoseStack matrixStack, float partialTicks) {
		if (getHudSession() != null)
			hudRenderer.render(hudSession, modMain.getModuleManager().getModules(), modMain.getHudConfigs().getClientConfigManager(), matrixStack, partialTicks);
	}

	protected boolean handleRenderStatusEffectOverlay(PoseStack matrixStack) {
		return modMain.getClientEventsListener().handleRenderStatusEffectOverlay(matrixStack);
	}
}
