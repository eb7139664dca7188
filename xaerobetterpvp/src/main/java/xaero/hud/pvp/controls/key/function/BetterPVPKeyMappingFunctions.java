/*
 * Creates the key functions once as static instances and registers each with a new key mapping
 * under one category.
 */
package xaero.hud.pvp.controls.key.function;

import net.minecraft.client.KeyMapping;

import xaero.hud.controls.key.KeyMappingFunctionManager;

/**
 * The mod's key functions: better sprint, toggle sneak and a quick use key for each hotbar slot. Their
 * keys start unbound.
 */
public class BetterPVPKeyMappingFunctions {

    private static final String CATEGORY = "gui.xaero_better_pvp";

    public static final BetterSprintFunction BETTER_SPRINT = new BetterSprintFunction();
    public static final ToggleSneakFunction TOGGLE_SNEAK = new ToggleSneakFunction();
    /**
     * Nine slots, 0 to 8, filled by the static block below before any static method can run.
     */
    public static final QuickUseFunction[] QUICK_USE = new QuickUseFunction[9];

    static {
        for (int slot = 0; slot < QUICK_USE.length; slot++)
            QUICK_USE[slot] = new QuickUseFunction(slot);
    }

    public static void registerAll(KeyMappingFunctionManager manager) {
        // A key code of -1 leaves the mapping unbound, so the player must choose a key.
        manager.register(new KeyMapping("gui.xaero_sprint", -1, CATEGORY), BETTER_SPRINT);
        manager.register(new KeyMapping("gui.xaero_sneak", -1, CATEGORY), TOGGLE_SNEAK);
        // Key names count from 1, so slot 0 gets gui.xaero_quick_use_1 and slot 8 gets
        // gui.xaero_quick_use_9. Calling registerAll again would create and register a second set
        // of mappings.
        for (int slot = 0; slot < QUICK_USE.length; slot++)
            manager.register(new KeyMapping("gui.xaero_quick_use_" + (slot + 1), -1, CATEGORY), QUICK_USE[slot]);
    }
}
