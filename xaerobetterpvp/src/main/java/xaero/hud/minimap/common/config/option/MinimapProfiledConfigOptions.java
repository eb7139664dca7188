/*
 * Declares the minimap options this mod edits. Each option adds itself to ALL when its builder's
 * build runs during static initialisation, and registerAll then hands ALL to a manager in
 * declaration order.
 */
package xaero.hud.minimap.common.config.option;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.TranslatableComponent;

import xaero.lib.common.config.option.BooleanConfigOption;
import xaero.lib.common.config.option.ConfigOption;
import xaero.lib.common.config.option.ConfigOptionManager;

/**
 * The minimap's profiled options that this mod's settings edit.
 */
public class MinimapProfiledConfigOptions {

    /**
     * Must stay declared above the options, because static fields initialise top to bottom and
     * each build(ALL) call needs this list to exist already.
     */
    private static final List<ConfigOption<?>> ALL = new ArrayList<>();

    /**
     * Defaults to true, like the other option here.
     */
    public static final BooleanConfigOption BOSS_HEALTH_PUSH_BOX = BooleanConfigOption.Builder.begin()
            .setId("boss_health_push_box")
            .setDefaultValue(true)
            .setDisplayName(new TranslatableComponent("gui.xaero_boss_health_push_box"))
            .build(ALL);

    public static final BooleanConfigOption POTION_EFFECT_PUSH_BOX = BooleanConfigOption.Builder.begin()
            .setId("potion_effect_push_box")
            .setDefaultValue(true)
            .setDisplayName(new TranslatableComponent("gui.xaero_potion_effect_push_box"))
            .build(ALL);

    /**
     * Registers every option in ALL, so a new option only needs to be built with ALL to be
     * included.
     */
    public static void registerAll(ConfigOptionManager manager) {
        for (ConfigOption<?> option : ALL)
            manager.register(option);
    }
}
