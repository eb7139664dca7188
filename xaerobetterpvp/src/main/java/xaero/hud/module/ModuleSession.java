package xaero.hud.module;

import xaero.common.HudMod;
import xaero.hud.HudSession;
import xaero.lib.common.config.option.ConfigOption;

/**
 * A module's state in a HUD session. Subclasses give the module's size and read its options.
 */
public abstract class ModuleSession<MS extends ModuleSession<MS>> {

    protected final HudSession hudSession;
    protected final HudModule<MS> module;

    protected ModuleSession(HudSession hudSession, HudModule<MS> module) {
        this.hudSession = hudSession;
        this.module = module;
    }

    public boolean isCentered() {
        return module.getPlacement().isCentered();
    }

    public abstract int getWidth();

    public abstract int getHeight();

    protected <T> T getOption(ConfigOption<T> option) {
        return HudMod.INSTANCE.getHudConfigs().getClientConfigManager().getEffective(option);
    }
}
