/*
 * Base of a HUD mod that has two load steps after construction. The constructor publishes the
 * instance, builds the Forge platform context, creates the client, common, mod-bus and support-mod
 * objects through it, and registers them with the current loading context. loadCommon passes the
 * mod to the platform's common loader. loadClient builds the config, module, preset and
 * key-function registries, has the subclass fill them, loads the config, then makes the listener
 * and runs the client pre-init. ClientEvents and ClientEventsListener reach those registries
 * through this class, so they stay null and unusable until loadClient has finished.
 */
package xaero.common;

import java.io.File;
import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import xaero.common.events.ClientEvents;
import xaero.common.events.ClientEventsListener;
import xaero.common.events.CommonEvents;
import xaero.common.events.ModClientEvents;
import xaero.common.events.ModCommonEvents;
import xaero.common.gui.GuiHelper;
import xaero.common.mods.SupportMods;
import xaero.common.server.mods.SupportServerMods;
import xaero.hud.controls.key.KeyMappingFunctionManager;
import xaero.hud.module.ModuleManager;
import xaero.hud.preset.HudPresetManager;
import xaero.lib.client.config.ClientConfigs;

/**
 * A HUD mod: it makes its platform context and events when constructed, and at client setup its config,
 * modules, presets and key functions, which the subclass registers.
 */
public abstract class HudMod implements IXaeroMinimap {

	/**
	 * Assigned first in the constructor, so it is already set while the platform factories run.
	 * ClientEventsListener reaches the key functions through it, and a later construction replaces
	 * it.
	 */
	public static HudMod INSTANCE;

	private final PlatformContextForge platformContext;
	private final ClientEvents events;
	private final CommonEvents commonEvents;
	private final ModClientEvents modClientEvents;
	private final ModCommonEvents modCommonEvents;
	private final SupportMods supportMods;
	private final SupportServerMods supportServerMods;
	private final GuiHelper guiHelper;
	private ClientConfigs hudConfigs;
	private ModuleManager moduleManager;
	private HudPresetManager presetManager;
	private KeyMappingFunctionManager keyMappingFunctions;
	private ClientEventsListener clientEventsListener;

	/**
	 * registerEvents runs last so that every event object is built before it is registered. It
	 * uses whatever context FMLJavaModLoadingContext.get() holds, and the loader switches that to
	 * this mod just before construction.
	 */
	protected HudMod() {
		INSTANCE = this;
		platformContext = new PlatformContextForge(this);
		events = platformContext.createClientEvents(this);
		commonEvents = platformContext.createCommonEvents(this);
		modClientEvents = platformContext.createModClientEvents(this);
		modCommonEvents = platformContext.createModCommonEvents(this);
		supportMods = platformContext.createSupportMods(this);
		supportServerMods = platformContext.createSupportServerMods(this);
		guiHelper = new GuiHelper(this);
		platformContext.registerEvents(FMLJavaModLoadingContext.get());
	}

	public abstract String getModId();

	/**
	 * Registers the mod's config options, modules, presets and key functions.
	 */
	protected abstract void registerClient(ClientConfigs configs, ModuleManager modules, HudPresetManager presets, KeyMappingFunctionManager keys);

	protected abstract ClientEventsListener createClientEventsListener();

	public void loadCommon() {
		platformContext.getLoaderCommon().setup(this);
	}

	public void loadClient() throws IOException {
		hudConfigs = new ClientConfigs(new File(Minecraft.m_91087_().f_91069_, "config"), getModId());
		moduleManager = new ModuleManager();
		presetManager = new HudPresetManager();
		keyMappingFunctions = new KeyMappingFunctionManager();
		// The subclass registers its options before hudConfigs.load() reads the saved config, so
		// by the time the listener is made and pre-init runs, the options are both registered and
		// loaded.
		registerClient(hudConfigs, moduleManager, presetManager, keyMappingFunctions);
		hudConfigs.load();
		clientEventsListener = createClientEventsListener();
		platformContext.getLoaderClientOnly().preInit(getModId(), this);
	}

	/**
	 * Nothing of this version waits for the later load steps or runs on a dedicated server.
	 */
	public void loadLater() {
	}

	public void loadLaterClientRender() {
	}

	public void loadServer() {
	}

	public void loadLaterServer() {
	}

	public PlatformContextForge getPlatformContext() {
		return platformContext;
	}

	public ClientEvents getEvents() {
		return events;
	}

	public CommonEvents getCommonEvents() {
		return commonEvents;
	}

	public ModClientEvents getModClientEvents() {
		return modClientEvents;
	}

	public ModCommonEvents getModCommonEvents() {
		return modCommonEvents;
	}

	public SupportMods getSupportMods() {
		return supportMods;
	}

	public SupportServerMods getSupportServerMods() {
		return supportServerMods;
	}

	@Override
	public GuiHelper getGuiHelper() {
		return guiHelper;
	}

	public ClientConfigs getHudConfigs() {
		return hudConfigs;
	}

	public ModuleManager getModuleManager() {
		return moduleManager;
	}

	public HudPresetManager getPresetManager() {
		return presetManager;
	}

	public KeyMappingFunctionManager getKeyMappingFunctions() {
		return keyMappingFunctions;
	}

	public ClientEventsListener getClientEventsListener() {
		return clientEventsListener;
	}
}
