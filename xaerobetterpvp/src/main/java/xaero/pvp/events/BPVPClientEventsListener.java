/*
 * Extends the base client event listener so that a config option can also suppress the status
 * effect overlay and a sneak toggle function can take over one key mapping. The tick hooks only
 * pass through to the base.
 */
package xaero.pvp.events;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.ToggleKeyMapping;

import xaero.common.HudMod;
import xaero.common.events.ClientEventsListener;
import xaero.hud.HudSession;
import xaero.hud.pvp.common.config.option.BetterPVPProfiledConfigOptions;
import xaero.hud.pvp.controls.key.function.BetterPVPKeyMappingFunctions;
import xaero.pvp.BetterPVP;

public class BPVPClientEventsListener extends ClientEventsListener {

    private final BetterPVP modMain;

    public BPVPClientEventsListener(BetterPVP modMain) {
        this.modMain = modMain;
    }

    @Override
    public void playerTickPost(HudSession hudSession) {
        super.playerTickPost(hudSession);
    }

    @Override
    public void clientTickPost(HudSession hudSession) {
        super.clientTickPost(hudSession);
    }

    @Override
    public boolean handleRenderStatusEffectOverlay(PoseStack matrixStack) {
        // Short-circuits, so the profiled STATUS_EFFECTS option is read only when the base returns
        // false, and either one being true yields true.
        return super.handleRenderStatusEffectOverlay(matrixStack)
            || HudMod.INSTANCE.getHudConfigs().getClientConfigManager().getEffective(BetterPVPProfiledConfigOptions.STATUS_EFFECTS);
    }

    @Override
    public boolean handleForceToggleKeyMapping(ToggleKeyMapping keyMapping) {
        // Identity check against the mapping reached through Minecraft.m_91087_(). TOGGLE_SNEAK is
        // consulted only for that mapping, and any other mapping or a false result falls back to
        // the base.
        if (keyMapping == Minecraft.m_91087_().f_91066_.f_92090_ && BetterPVPKeyMappingFunctions.TOGGLE_SNEAK.handleForceShiftKeyMapping()) {
            return true;
        }
        return super.handleForceToggleKeyMapping(keyMapping);
    }
}
