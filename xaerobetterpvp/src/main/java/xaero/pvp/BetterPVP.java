/*
 * The Forge entry class, registered under MOD_ID. It overrides HudMod's registerClient, which
 * fills the option, module, preset and key-function registries passed in, and
 * createClientEventsListener, which supplies a BPVPClientEventsListener bound to this instance.
 */
package xaero.pvp;

import net.minecraftforge.fml.common.Mod;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import xaero.common.HudMod;
import xaero.common.events.ClientEventsListener;
import xaero.hud.controls.key.KeyMappingFunctionManager;
import xaero.hud.minimap.common.config.option.MinimapProfiledConfigOptions;
import xaero.hud.minimap.config.primary.option.MinimapPrimaryClientConfigOptions;
import xaero.hud.module.ModuleManager;
import xaero.hud.preset.HudPresetManager;
import xaero.hud.pvp.common.config.option.BetterPVPProfiledConfigOptions;
import xaero.hud.pvp.controls.key.function.BetterPVPKeyMappingFunctions;
import xaero.hud.pvp.module.BuiltInHudModules;
import xaero.hud.pvp.preset.BuiltInHudPresets;
import xaero.lib.client.config.ClientConfigs;
import xaero.pvp.events.BPVPClientEventsListener;

@Mod(BetterPVP.MOD_ID)
public class BetterPVP extends HudMod {

    public static final String MOD_ID = "xaerobetterpvp";
    /**
     * LogManager.getLogger() with no argument names the logger after the calling class, here
     * BetterPVP.
     */
    public static final Logger LOGGER = LogManager.getLogger();

    @Override
    public String getModId() {
        return MOD_ID;
    }

    @Override
    protected void registerClient(ClientConfigs configs, ModuleManager modules, HudPresetManager presets, KeyMappingFunctionManager keys) {
        // This mod's profiled options and the minimap's go into the one shared profiled registry;
        // the minimap's primary options go into the primary registry.
        BetterPVPProfiledConfigOptions.registerAll(configs.getProfiledOptions());
        MinimapProfiledConfigOptions.registerAll(configs.getProfiledOptions());
        MinimapPrimaryClientConfigOptions.registerAll(configs.getPrimaryOptions());
        // The minimap module comes from a different BuiltInHudModules than the imported one, and
        // it is registered before this mod's modules are added.
        modules.register(xaero.hud.minimap.BuiltInHudModules.MINIMAP);
        BuiltInHudModules.addAll(modules);
        BuiltInHudPresets.addAll(presets);
        BetterPVPKeyMappingFunctions.registerAll(keys);
    }

    @Override
    protected ClientEventsListener createClientEventsListener() {
        return new BPVPClientEventsListener(this);
    }
}
