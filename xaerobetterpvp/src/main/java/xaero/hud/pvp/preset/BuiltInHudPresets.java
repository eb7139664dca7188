/*
 * Defines three fixed HUD layouts and hands them to a preset manager. Each preset is built once,
 * when the class is first initialized, through a chain of builders. The chain sets an id and a
 * translated name, then adds one module preset per HUD module, each with a placement of two
 * integers and five flags. The three presets list the same seven modules in the same order and
 * differ only in their placement arguments. addAll is the single entry point that registers them,
 * so a manager sees them only after it is called.
 */
package xaero.hud.pvp.preset;

import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;

import xaero.hud.preset.HudPreset;
import xaero.hud.preset.HudPresetManager;
import xaero.hud.preset.ModulePreset;
import xaero.hud.pvp.module.BuiltInHudModules;

public class BuiltInHudPresets {

    /**
     * The minimap module comes from xaero.hud.minimap.BuiltInHudModules, written in full because
     * the imported BuiltInHudModules of the pvp package supplies the other six modules. In this
     * preset, notifications get 36 and the item tooltip gets 78 as the second integer argument,
     * and the other modules use 0 for both integers.
     */
    public static final HudPreset FANCY = HudPreset.Builder.begin()
            .setId(new ResourceLocation("xaerobetterpvp", "fancy"))
            .setName(new TranslatableComponent("gui.xaero_preset_fancy"))
            .addModulePreset(ModulePreset.Builder.begin(xaero.hud.minimap.BuiltInHudModules.MINIMAP).setPlacement(0, 0, false, true, false, false, false).build())
            .addModulePreset(ModulePreset.Builder.begin(BuiltInHudModules.STATUS_EFFECTS).setPlacement(0, 0, true, false, false, false, false).build())
            .addModulePreset(ModulePreset.Builder.begin(BuiltInHudModules.ARMOR_STATUS).setPlacement(0, 0, true, false, true, false, false).build())
            .addModulePreset(ModulePreset.Builder.begin(BuiltInHudModules.XP_DROPS).setPlacement(0, 0, true, false, true, false, false).build())
            .addModulePreset(ModulePreset.Builder.begin(BuiltInHudModules.NOTIFICATIONS).setPlacement(0, 36, true, false, false, false, false).build())
            .addModulePreset(ModulePreset.Builder.begin(BuiltInHudModules.ENTITY_INFO).setPlacement(0, 0, false, false, false, false, false).build())
            .addModulePreset(ModulePreset.Builder.begin(BuiltInHudModules.ITEM_TOOLTIP).setPlacement(0, 78, false, true, true, false, false).build())
            .build();

    /**
     * Uses the same module list as FANCY but different flag patterns and integers: notifications
     * take 0 and the item tooltip takes 136 as the second argument. Each preset has its own
     * builder chain, so editing one leaves the others unchanged.
     */
    public static final HudPreset CLASSIC = HudPreset.Builder.begin()
            .setId(new ResourceLocation("xaerobetterpvp", "classic"))
            .setName(new TranslatableComponent("gui.xaero_preset_classic"))
            .addModulePreset(ModulePreset.Builder.begin(xaero.hud.minimap.BuiltInHudModules.MINIMAP).setPlacement(0, 0, false, false, false, false, false).build())
            .addModulePreset(ModulePreset.Builder.begin(BuiltInHudModules.STATUS_EFFECTS).setPlacement(0, 0, false, true, false, false, false).build())
            .addModulePreset(ModulePreset.Builder.begin(BuiltInHudModules.ARMOR_STATUS).setPlacement(0, 0, false, true, true, false, false).build())
            .addModulePreset(ModulePreset.Builder.begin(BuiltInHudModules.XP_DROPS).setPlacement(0, 0, true, false, true, false, false).build())
            .addModulePreset(ModulePreset.Builder.begin(BuiltInHudModules.NOTIFICATIONS).setPlacement(0, 0, true, false, false, false, false).build())
            .addModulePreset(ModulePreset.Builder.begin(BuiltInHudModules.ENTITY_INFO).setPlacement(0, 0, false, false, true, false, false).build())
            .addModulePreset(ModulePreset.Builder.begin(BuiltInHudModules.ITEM_TOOLTIP).setPlacement(0, 136, false, true, true, false, false).build())
            .build();

    /**
     * The same seven modules again, where notifications use 41 and the item tooltip uses 78, the
     * only non-zero integers in this preset.
     */
    public static final HudPreset SOCIAL = HudPreset.Builder.begin()
            .setId(new ResourceLocation("xaerobetterpvp", "social"))
            .setName(new TranslatableComponent("gui.xaero_preset_social"))
            .addModulePreset(ModulePreset.Builder.begin(xaero.hud.minimap.BuiltInHudModules.MINIMAP).setPlacement(0, 0, false, false, false, false, false).build())
            .addModulePreset(ModulePreset.Builder.begin(BuiltInHudModules.STATUS_EFFECTS).setPlacement(0, 0, true, false, false, false, false).build())
            .addModulePreset(ModulePreset.Builder.begin(BuiltInHudModules.ARMOR_STATUS).setPlacement(0, 0, true, false, false, false, false).build())
            .addModulePreset(ModulePreset.Builder.begin(BuiltInHudModules.XP_DROPS).setPlacement(0, 0, true, false, true, false, false).build())
            .addModulePreset(ModulePreset.Builder.begin(BuiltInHudModules.NOTIFICATIONS).setPlacement(0, 41, true, false, false, false, false).build())
            .addModulePreset(ModulePreset.Builder.begin(BuiltInHudModules.ENTITY_INFO).setPlacement(0, 0, false, false, true, false, false).build())
            .addModulePreset(ModulePreset.Builder.begin(BuiltInHudModules.ITEM_TOOLTIP).setPlacement(0, 78, false, true, false, false, false).build())
            .build();

    /**
     * Registers the presets in the order FANCY, CLASSIC, SOCIAL, passing the same static instances
     * on every call.
     */
    public static void addAll(HudPresetManager manager) {
        manager.register(FANCY);
        manager.register(CLASSIC);
        manager.register(SOCIAL);
    }
}
