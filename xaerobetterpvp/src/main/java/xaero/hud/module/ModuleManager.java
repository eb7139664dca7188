/*
 * Keeps HUD modules in registration order. Duplicates are kept, and callers get the live list.
 */
package xaero.hud.module;

import java.util.ArrayList;
import java.util.List;

public class ModuleManager {

    private final List<HudModule<?>> modules = new ArrayList<>();

    public void register(HudModule<?> module) {
        modules.add(module);
    }

    public List<HudModule<?>> getModules() {
        return modules;
    }
}
