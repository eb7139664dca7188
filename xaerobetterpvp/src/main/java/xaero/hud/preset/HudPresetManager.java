package xaero.hud.preset;

import java.util.ArrayList;
import java.util.List;

/**
 * The registered presets; the first one registered gives the layout.
 */
public class HudPresetManager {

    private final List<HudPreset> presets = new ArrayList<>();

    public void register(HudPreset preset) {
        presets.add(preset);
        if (presets.size() == 1)
            preset.apply();
    }

    public List<HudPreset> getPresets() {
        return presets;
    }
}
