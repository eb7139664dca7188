package xaero.hud.pvp.controls.key.function;

import net.minecraft.client.Minecraft;

import xaero.common.HudMod;
import xaero.hud.controls.key.function.KeyMappingFunction;
import xaero.hud.pvp.common.config.option.BetterPVPProfiledConfigOptions;

public class ToggleSneakFunction extends KeyMappingFunction {
    private boolean active;

    protected ToggleSneakFunction() {
        super(false);
    }

    @Override
    public void onPress() {
        Minecraft mc = Minecraft.m_91087_();
        
        if (!HudMod.INSTANCE.getHudConfigs().getClientConfigManager().getEffective(BetterPVPProfiledConfigOptions.TOGGLED_SNEAK)) return;

        // While the game's own toggle crouch is on, the press goes to the sneak key through
        // setDown(true) and the toggle is left alone.
        if (mc.f_91066_.f_92081_) {
            mc.f_91066_.f_92090_.m_7249_(true);
            return;
        }

        // Each press flips the toggle, and release does nothing.
        this.active = !active;
    }

    @Override
    public void onRelease() {
        
    }

    public boolean isActive() {
        return this.active;
    }

    public void reset() {
        this.active = false;
    }

    /**
     * @return true if sneak mapping is being forced by this mod
     */
    public boolean handleForceShiftKeyMapping() {
        // With the option off or the game's toggle crouch on, any toggle is cleared so it cannot
        // come back on its own once the condition ends.
        if(!HudMod.INSTANCE.getHudConfigs().getClientConfigManager().getEffective(BetterPVPProfiledConfigOptions.TOGGLED_SNEAK)
            || Minecraft.m_91087_().f_91066_.f_92081_) {
            if (isActive()) reset();
            return false;
        }
        return isActive();
    }
}
