/*
 * Declares the primary client options. Building an option with ALL records it there, and
 * registerAll passes the recorded options to a manager.
 */
package xaero.hud.minimap.config.primary.option;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.TranslatableComponent;

import xaero.lib.common.config.option.BooleanConfigOption;
import xaero.lib.common.config.option.ConfigOption;
import xaero.lib.common.config.option.ConfigOptionManager;

/**
 * The primary (not per-profile) client options.
 */
public class MinimapPrimaryClientConfigOptions {

    /**
     * Declared before the option so that it is already created when build(ALL) adds to it.
     */
    private static final List<ConfigOption<?>> ALL = new ArrayList<>();

    public static final BooleanConfigOption UPDATE_NOTIFICATIONS = BooleanConfigOption.Builder.begin()
            .setId("update_notifications")
            .setDefaultValue(true)
            .setDisplayName(new TranslatableComponent("gui.xaero_update_notification"))
            .build(ALL);

    /**
     * Registers in declaration order, and at present only the update notification option.
     */
    public static void registerAll(ConfigOptionManager manager) {
        for (ConfigOption<?> option : ALL)
            manager.register(option);
    }
}
