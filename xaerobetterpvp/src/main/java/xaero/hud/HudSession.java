package xaero.hud;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.player.LocalPlayer;

import xaero.hud.module.HudModule;
import xaero.hud.module.ModuleSession;

/**
 * The HUD's state while a player is in a world: one session per module, made when first needed.
 */
public class HudSession {

    private final LocalPlayer player;
    private final Map<HudModule<?>, ModuleSession<?>> moduleSessions = new HashMap<>();

    public HudSession(LocalPlayer player) {
        this.player = player;
    }

    public LocalPlayer getPlayer() {
        return player;
    }

    @SuppressWarnings("unchecked")
    public <MS extends ModuleSession<MS>> MS getModuleSession(HudModule<MS> module) {
        return (MS) moduleSessions.computeIfAbsent(module, m -> module.createSession(this));
    }
}
