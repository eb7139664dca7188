package xaero.common.events;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.ToggleKeyMapping;

import xaero.common.HudMod;
import xaero.hud.HudSession;
import xaero.lib.client.controls.util.KeyMappingUtils;

/**
 * The HUD mod's client rules at the ends of the ticks and where the game asks whether to draw or force
 * something. Mods extend it with their own.
 */
public class ClientEventsListener {

	private boolean forcingShift;

	public void playerTickPost(HudSession hudSession) {
	}

	/**
	 * Runs the key functions, then asks handleForceToggleKeyMapping once a tick whether to force the sneak
	 * mapping: holds it down while that says so, handing it back to the key once that ends.
	 */
	public void clientTickPost(HudSession hudSession) {
		HudMod.INSTANCE.getKeyMappingFunctions().tick();
		KeyMapping keyShift = Minecraft.m_91087_().f_91066_.f_92090_;
		if (keyShift instanceof ToggleKeyMapping toggleKeyMapping) {
			boolean forced = handleForceToggleKeyMapping(toggleKeyMapping);
			if (forced)
				KeyMappingUtils.setKeyState(keyShift, true);
			else if (forcingShift) {
				boolean physicallyDown = KeyMappingUtils.isPhysicallyDown(keyShift);
				KeyMappingUtils.setKeyState(keyShift, physicallyDown);
				if (keyShift.m_90857_() != physicallyDown)
					KeyMappingUtils.setKeyState(keyShift, true); // a press flips a mapping in toggle mode back
			}
			forcingShift = forced;
		}
	}

	/**
	 * @return true to hide the game's own status effect icons
	 */
	public boolean handleRenderStatusEffectOverlay(PoseStack matrixStack) {
		return false;
	}

	/**
	 * @return true to report the toggle key mapping as held
	 */
	public boolean handleForceToggleKeyMapping(ToggleKeyMapping keyMapping) {
		return false;
	}
}
