// Stand-in of the minimap's module session: only its size.
package xaero.hud.minimap.module;

import xaero.hud.HudSession;
import xaero.hud.module.HudModule;
import xaero.hud.module.ModuleSession;

public class MinimapSession extends ModuleSession<MinimapSession> {

    public MinimapSession(HudSession hudSession, HudModule<MinimapSession> module) {
        super(hudSession, module);
    }

    @Override
    public int getWidth() {
        // Fixed 80 here; the real minimap's size follows its settings.
        return 80;
    }

    @Override
    public int getHeight() {
        return 80;
    }
}
