/*
 * Factory for the loader-specific pieces a HUD mod is assembled from. HudMod's constructor calls
 * six of the create methods on its platform context, once each, for events and support mods. Its
 * loadCommon and loadClient fetch the common and client-only loaders.
 */
package xaero.common;

import xaero.common.cache.BlockStateShortShapeCache;
import xaero.common.events.ClientEvents;
import xaero.common.events.CommonEvents;
import xaero.common.events.ModClientEvents;
import xaero.common.events.ModCommonEvents;
import xaero.common.minimap.highlight.HighlighterRegistry;
import xaero.common.minimap.write.MinimapWriter;
import xaero.common.mods.SupportMods;
import xaero.common.server.mods.SupportServerMods;
import xaero.hud.minimap.module.MinimapSession;

/**
 * What differs between mod loaders: the event objects, loaders, support-mod hooks and the minimap writer.
 */
public abstract class PlatformContext {

	public abstract ClientEvents createClientEvents(HudMod modMain);

	public abstract CommonEvents createCommonEvents(HudMod modMain);

	public abstract PlatformContextLoaderClientOnly getLoaderClientOnly();

	public abstract PlatformContextLoaderCommon getLoaderCommon();

	/**
	 * Mod-bus events, support mods and the minimap writer get only the IXaeroMinimap view, while
	 * client events, common events and server support get the full HudMod.
	 */
	public abstract ModClientEvents createModClientEvents(IXaeroMinimap modMain);

	public abstract SupportMods createSupportMods(IXaeroMinimap modMain);

	public abstract SupportServerMods createSupportServerMods(HudMod hudMod);

	public abstract ModCommonEvents createModCommonEvents(IXaeroMinimap modMain);

	public abstract MinimapWriter createMinimapWriter(IXaeroMinimap modMain, MinimapSession minimapSession, BlockStateShortShapeCache blockStateShortShapeCache, HighlighterRegistry highlighterRegistry);

	public abstract String getModInfoVersion();

}
