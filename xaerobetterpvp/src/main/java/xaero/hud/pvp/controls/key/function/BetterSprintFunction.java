package xaero.hud.pvp.controls.key.function;

import net.minecraft.client.Minecraft;

import xaero.common.HudMod;
import xaero.hud.controls.key.function.KeyMappingFunction;
import xaero.hud.pvp.common.config.option.BetterPVPProfiledConfigOptions;
import xaero.lib.client.controls.util.KeyMappingUtils;

/**
 * Forces the forward key mapping down while this key is held, and on release hands it back to its
 * physical state.
 */
public class BetterSprintFunction extends KeyMappingFunction {
    private boolean active;

    protected BetterSprintFunction() {
        super(true);
    }

    @Override
    public void onPress() {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91066_.f_92082_) return;
        if (!HudMod.INSTANCE.getHudConfigs().getClientConfigManager().getEffective(BetterPVPProfiledConfigOptions.BETTER_SPRINT)) return;
        this.active = true;
        KeyMappingUtils.setKeyState(mc.f_91066_.f_92085_, true);
    }

    @Override
    public void onRelease() {
        // Only undo a press this function acted on, so a release after a skipped press leaves the
        // mapping untouched.
        if (!this.active) return;
        Minecraft mc = Minecraft.m_91087_();
        // Stays down only if the key is physically held and no screen is open.
        KeyMappingUtils.setKeyState(mc.f_91066_.f_92085_,KeyMappingUtils.isPhysicallyDown(mc.f_91066_.f_92085_) && mc.f_91080_ == null);
        this.active = false;
    }
}
