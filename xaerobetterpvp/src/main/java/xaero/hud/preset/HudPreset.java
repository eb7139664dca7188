/*
 * Built once through Builder, a preset keeps an unmodifiable list of module placements and, when
 * applied, sets each placement on its module. HudPresetManager applies only the first preset
 * registered.
 */
package xaero.hud.preset;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/**
 * A named HUD layout: a placement for each of its modules.
 */
public class HudPreset {

    private final ResourceLocation id;
    private final Component name;
    private final List<ModulePreset> modulePresets;

    private HudPreset(Builder builder) {
        this.id = builder.id;
        this.name = builder.name;
        // List.copyOf takes an unmodifiable copy, so later additions to the builder leave this
        // preset unchanged. A null module preset makes this throw.
        this.modulePresets = List.copyOf(builder.modulePresets);
    }

    public ResourceLocation getId() {
        return id;
    }

    public Component getName() {
        return name;
    }

    /**
     * Modules this preset leaves out keep their previous placement. If two entries name the same
     * module, the later one wins.
     */
    public void apply() {
        for (ModulePreset modulePreset : modulePresets)
            modulePreset.getModule().setPlacement(modulePreset);
    }

    public static class Builder {
        private ResourceLocation id;
        private Component name;
        private final List<ModulePreset> modulePresets = new ArrayList<>();

        public static Builder begin() {
            return new Builder();
        }

        public Builder setId(ResourceLocation id) {
            this.id = id;
            return this;
        }

        public Builder setName(Component name) {
            this.name = name;
            return this;
        }

        /**
         * Insertion order is kept, and it decides which entry wins when one module is added twice.
         */
        public Builder addModulePreset(ModulePreset modulePreset) {
            modulePresets.add(modulePreset);
            return this;
        }

        public HudPreset build() {
            return new HudPreset(this);
        }
    }
}
