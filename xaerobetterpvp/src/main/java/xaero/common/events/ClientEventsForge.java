/*
 * Subscribes to Forge tick and overlay events and forwards each to a ClientEvents handler, keeping
 * only one phase or element of each.
 */
package xaero.common.events;

import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.gui.ForgeIngameGui;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import xaero.common.HudMod;

/**
 * Forge's side of the client events, on the Forge event bus.
 */
public class ClientEventsForge extends ClientEvents {

	public ClientEventsForge(HudMod modMain) {
		super(modMain);
	}

	@SubscribeEvent
	public void onClientTick(TickEvent.ClientTickEvent event) {
		// Tick events fire at both START and END; handling only END runs the listener once per
		// tick.
		if (event.phase == TickEvent.Phase.END)
			handleClientTickEnd();
	}

	@SubscribeEvent
	public void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END)
			handlePlayerTickEnd();
	}

	@SubscribeEvent
	public void onRenderOverlay(RenderGameOverlayEvent.Post event) {
		// Post fires after each overlay element; ALL is the one after the whole HUD, so the HUD is
		// drawn once per frame.
		if (event.getType() == RenderGameOverlayEvent.ElementType.ALL)
			handleRenderHud(event.getMatrixStack(), event.getPartialTicks());
	}

	@SubscribeEvent
	public void onRenderOverlayLayer(RenderGameOverlayEvent.PreLayer event) {
		// Cancelling the pre-layer event for the effect icons stops the game drawing them whenever
		// the listener asks to hide them.
		if (event.getOverlay() == ForgeIngameGui.POTION_ICONS_ELEMENT && handleRenderStatusEffectOverlay(event.getMatrixStack()))
			event.setCanceled(true);
	}
}
