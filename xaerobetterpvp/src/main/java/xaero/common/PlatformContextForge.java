/*
 * Connects the HUD mod to Forge's loading lifecycle and supplies Forge-specific implementations of
 * the platform objects. registerEvents must run once with the mod loading context. It attaches
 * three setup listeners to the mod bus group and puts the common event handlers on the global
 * Forge bus, and on a client distribution it also registers the client handlers. Each setup
 * listener then calls the matching load phase on the mod and queues that phase's later step on the
 * sided setup work queue. The factory methods build fresh Forge variants on each call, while the
 * two loader getters create theirs lazily.
 */
package xaero.common;

import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModContainer;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingStage;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLDedicatedServerSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLLoader;

import xaero.common.cache.BlockStateShortShapeCache;
import xaero.common.events.ClientEvents;
import xaero.common.events.ClientEventsForge;
import xaero.common.events.CommonEvents;
import xaero.common.events.CommonEventsForge;
import xaero.common.events.ModClientEvents;
import xaero.common.events.ModClientEventsForge;
import xaero.common.events.ModCommonEvents;
import xaero.common.events.ModCommonEventsForge;
import xaero.common.minimap.highlight.HighlighterRegistry;
import xaero.common.minimap.write.MinimapWriter;
import xaero.common.minimap.write.MinimapWriterForge;
import xaero.common.mods.SupportMods;
import xaero.common.mods.SupportModsForge;
import xaero.common.server.mods.SupportServerMods;
import xaero.common.server.mods.SupportServerModsForge;
import xaero.hud.minimap.module.MinimapSession;

public class PlatformContextForge extends PlatformContext {
	
	/**
	 * Both loaders stay null until their getter is first called, and the same instance is then
	 * reused.
	 */
	private PlatformContextLoaderClientOnlyForge loaderClientOnly;
	private PlatformContextLoaderCommonForge loaderCommon;
	/**
	 * The mod whose load phases and event objects this context drives; it is fixed at
	 * construction.
	 */
	private final HudMod modMain;

	public PlatformContextForge(HudMod modMain) {
		this.modMain = modMain;
	}

	public void registerEvents(FMLJavaModLoadingContext context) {
		FMLCommonSetupEvent.getBus(context.getModBusGroup()).addListener(this::loadCommonForge);
		FMLDedicatedServerSetupEvent.getBus(context.getModBusGroup()).addListener(this::loadServerForge);
		FMLClientSetupEvent.getBus(context.getModBusGroup()).addListener(this::loadClientForge);
		MinecraftForge.EVENT_BUS.register(modMain.getCommonEvents());
		((ModCommonEventsForge) modMain.getModCommonEvents()).registerEvents(context.getModBusGroup());
		((SupportServerModsForge) modMain.getSupportServerMods()).registerEvents(context);
		// Client-only handlers are registered only on a client distribution, so a dedicated server
		// never touches those classes.
		if(FMLLoader.getDist() == Dist.CLIENT) {
			registerClientEvents(context);
			((SupportModsForge) modMain.getSupportMods()).registerClientEvents(context);
		}
	}
	
	private void registerClientEvents(FMLJavaModLoadingContext context) {
		ModClientEventsForge modClientEventsForge = (ModClientEventsForge) modMain.getModClientEvents();
		MinecraftForge.EVENT_BUS.register(modMain.getEvents());
	}
	
	private void loadClientForge(FMLClientSetupEvent event) {
		try {
			modMain.loadClient();
			// Optional.get throws if no container is registered under the mod id, which aborts
			// client setup.
			ModContainer modContainer = ModList.getModContainerById(modMain.getModId()).get();
			// deferred until the sided setup stage; render loading goes to the client thread
			ModLoadingStage.SIDED_SETUP.getDeferredWorkQueue().enqueueWork(modContainer, () -> {
				modMain.loadLater();
				Minecraft.getInstance().execute(modMain::loadLaterClientRender);
			});
		} catch (IOException e) {
			// Setup listeners cannot throw checked exceptions, so an IOException from loadClient
			// is rethrown unchecked to fail loading.
			throw new RuntimeException(e);
		}
	}
	
	private void loadCommonForge(FMLCommonSetupEvent event) {
		modMain.loadCommon();
	}
	
	private void loadServerForge(FMLDedicatedServerSetupEvent event) {
		modMain.loadServer();
		ModContainer modContainer = ModList.getModContainerById(modMain.getModId()).get();
		// This is the server counterpart of client setup: only loadLaterServer is deferred, and no
		// render step is scheduled.
		ModLoadingStage.SIDED_SETUP.getDeferredWorkQueue().enqueueWork(modContainer, modMain::loadLaterServer);
	}
	
	@Override
	public ClientEvents createClientEvents(HudMod modMain) {
		return new ClientEventsForge(modMain);
	}
	
	@Override
	public CommonEvents createCommonEvents(HudMod modMain) {
		return new CommonEventsForge(modMain);
	}
	
	@Override
	public PlatformContextLoaderClientOnlyForge getLoaderClientOnly() {
		// This lazy creation is unsynchronized. A second call returns the instance built by the
		// first.
		if(loaderClientOnly == null)
			loaderClientOnly = new PlatformContextLoaderClientOnlyForge();
		return loaderClientOnly;
	}
	
	@Override
	public PlatformContextLoaderCommonForge getLoaderCommon() {
		if(loaderCommon == null)
			loaderCommon = new PlatformContextLoaderCommonForge();
		return loaderCommon;
	}
	
	@Override
	public ModClientEvents createModClientEvents(IXaeroMinimap modMain) {
		return new ModClientEventsForge(modMain);
	}
	
	@Override
	public SupportMods createSupportMods(IXaeroMinimap modMain) {
		return new SupportModsForge(modMain);
	}
	
	@Override
	public SupportServerMods createSupportServerMods(HudMod hudMod) {
		return new SupportServerModsForge();
	}
	
	@Override
	public ModCommonEvents createModCommonEvents(IXaeroMinimap modMain) {
		return new ModCommonEventsForge(modMain);
	}
	
	@Override
	public MinimapWriter createMinimapWriter(IXaeroMinimap modMain, MinimapSession xaeroMinimapSession, BlockStateShortShapeCache blockStateShortShapeCache, HighlighterRegistry highlighterRegistry) {
		return new MinimapWriterForge(modMain, xaeroMinimapSession, blockStateShortShapeCache, highlighterRegistry);
	}

	@Override
	public String getModInfoVersion() {
		// The version comes from the mod's metadata. A missing container makes Optional.get throw
		// here.
		ModContainer modContainer = ModList.getModContainerById(modMain.getModId()).get();
		return modContainer.getModInfo().getVersion().toString();
	}

}
