// Stand-in of the minimap mod's module list (the minimap is not rebuilt): one module that draws its frame.
package xaero.hud.minimap;

import java.util.ArrayList;

import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;

import xaero.hud.minimap.module.MinimapRenderer;
import xaero.hud.minimap.module.MinimapSession;
import xaero.hud.module.HudModule;
import xaero.lib.common.config.option.BooleanConfigOption;

public class BuiltInHudModules {

    public static final HudModule<MinimapSession> MINIMAP = new HudModule<>(new ResourceLocation("xaerominimap", "minimap"),
            new TranslatableComponent("gui.xaero_minimap"), MinimapSession::new, MinimapRenderer::new, s -> null,
            BooleanConfigOption.Builder.begin().setId("minimap").setDefaultValue(true)
                    .setDisplayName(new TranslatableComponent("gui.xaero_minimap")).build(new ArrayList<>()));

}
