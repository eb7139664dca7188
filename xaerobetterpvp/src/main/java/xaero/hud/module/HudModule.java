/*
 * Bundles what the HUD needs for one module, typed by its session class MS so that its sessions
 * and renderer agree. The constructor calls the renderer supplier once, so all sessions of the
 * module share one renderer. Sessions come from createSession, which HudSession calls once per
 * module and then caches. The placement is the only field that changes, and HudPreset.apply sets
 * it.
 */
package xaero.hud.module;

import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import xaero.hud.HudSession;
import xaero.hud.preset.ModulePreset;
import xaero.hud.render.module.IModuleRenderer;
import xaero.lib.common.config.option.BooleanConfigOption;

/**
 * A HUD module: its id and title, how its session, renderer and settings screen are made, the option
 * that turns it on, and its placement from the preset in use.
 */
public class HudModule<MS extends ModuleSession<MS>> {

    private final ResourceLocation id;
    private final Component title;
    private final BiFunction<HudSession, HudModule<MS>, MS> sessionFactory;
    private final IModuleRenderer<MS> renderer;
    private final Function<Screen, Screen> settingsScreenFactory;
    private final BooleanConfigOption enabledOption;
    /**
     * Null until a preset is applied, and ModuleSession.isCentered dereferences it, so nothing
     * should size a session before a preset runs.
     */
    private ModulePreset placement;

    public HudModule(ResourceLocation id, Component title, BiFunction<HudSession, HudModule<MS>, MS> sessionFactory, Supplier<? extends IModuleRenderer<MS>> rendererFactory, Function<Screen, Screen> settingsScreenFactory, BooleanConfigOption enabledOption) {
        this.id = id;
        this.title = title;
        this.sessionFactory = sessionFactory;
        this.renderer = rendererFactory.get();
        this.settingsScreenFactory = settingsScreenFactory;
        this.enabledOption = enabledOption;
    }

    public ResourceLocation getId() {
        return id;
    }

    public Component getTitle() {
        return title;
    }

    public MS createSession(HudSession hudSession) {
        // Hands this module to the factory so that the session can reach the module's placement.
        // Each call makes a new session.
        return sessionFactory.apply(hudSession, this);
    }

    public IModuleRenderer<MS> getRenderer() {
        return renderer;
    }

    public Screen createSettingsScreen(Screen parent) {
        // Builds a new screen on every call, with parent as the screen it was opened from.
        return settingsScreenFactory.apply(parent);
    }

    public BooleanConfigOption getEnabledOption() {
        return enabledOption;
    }

    public ModulePreset getPlacement() {
        return placement;
    }

    public void setPlacement(ModulePreset placement) {
        this.placement = placement;
    }
}
