/*
 * Exercises the mod's key mapping functions against a TestGame. bind points a function's mapping
 * at a key code, and press and click feed physical key changes to the window and run client ticks.
 * Each test then reads m_90857_ on mappings held by options, or reads the index returned by
 * selected(). Every test gets a fresh game in its own JUnit temporary directory, ticked once, and
 * game.set switches the mod's profiled options during the test.
 */
package xaero.hud.pvp.controls.key.function;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.Options;
import net.minecraft.client.ToggleKeyMapping;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.TextComponent;

import xaero.common.HudMod;
import xaero.hud.controls.key.function.KeyMappingFunction;
import xaero.hud.pvp.common.config.option.BetterPVPProfiledConfigOptions;
import xaero.pvp.TestGame;

class KeyMappingFunctionsTest {

    /**
     * FORWARD and USE are pressed only as physical input; no function is ever bound to them.
     */
    private static final InputConstants.Key FORWARD = InputConstants.Type.KEYSYM.m_84895_(87);
    private static final InputConstants.Key USE = InputConstants.Type.MOUSE.m_84895_(1);

    @TempDir
    Path gameDir;
    TestGame game;
    Options options;

    @BeforeEach
    void start() {
        game = new TestGame(gameDir);
        options = game.mc.f_91066_;
        game.mc.runTick();
    }

    /** Binds the mod's mapping of the function to the key code. */
    private InputConstants.Key bind(KeyMappingFunction function, int keyCode) {
        InputConstants.Key key = InputConstants.Type.KEYSYM.m_84895_(keyCode);
        // Every mapping whose function is the given one, compared by identity, is rebound to the
        // same key object that is returned.
        HudMod.INSTANCE.getKeyMappingFunctions().getFunctions().forEach((mapping, f) -> {
            if (f == function)
                mapping.setKey(key);
        });
        return key;
    }

    /** Presses or releases the key, then runs client ticks. */
    private void press(InputConstants.Key key, boolean down, int ticks) {
        // With ticks at 0, only the window's input changes; the ticks of a later call are the
        // first to see it.
        game.mc.m_91268_().press(key, down);
        for (int i = 0; i < ticks; i++)
            game.mc.runTick();
    }

    /**
     * Down for one tick, then up for one tick.
     */
    private void click(InputConstants.Key key) {
        press(key, true, 1);
        press(key, false, 1);
    }

    /**
     * Reads the player's inventory field f_35977_, which tests also set directly to start from
     * index 5.
     */
    private int selected() {
        return game.player.m_150109_().f_35977_;
    }

    @Test
    void betterSprintHoldsForwardWhileItsKeyIsHeld() {
        InputConstants.Key sprint = bind(BetterPVPKeyMappingFunctions.BETTER_SPRINT, 82);
        press(sprint, true, 1);
        // One tick with the sprint key held is enough for options.f_92085_ to read down.
        assertTrue(options.f_92085_.m_90857_());
        // repeats while held: a forward release is overridden on the next tick
        press(FORWARD, true, 0);
        press(FORWARD, false, 1);
        assertTrue(options.f_92085_.m_90857_());
        // Releasing the sprint key turns it off again, since FORWARD is already up.
        press(sprint, false, 1);
        assertFalse(options.f_92085_.m_90857_());
    }

    @Test
    void toggleSneakKeepsSneakDownFromOnePressToTheNext() {
        InputConstants.Key sneak = bind(BetterPVPKeyMappingFunctions.TOGGLE_SNEAK, 67);
        press(sneak, true, 2); // once per press: holding does not flip it back
        // It still reads down three ticks after the release, until the next click turns it off.
        press(sneak, false, 3);
        assertTrue(options.f_92090_.m_90857_());
        click(sneak);
        assertFalse(options.f_92090_.m_90857_());
    }

    @Test
    void quickUseSelectsItsSlotAndUsesWhileHeld() {
        InputConstants.Key slot3 = bind(BetterPVPKeyMappingFunctions.QUICK_USE[2], 51);
        // Starting from index 5 makes both the switch and the restore visible.
        game.player.m_150109_().f_35977_ = 5;
        press(slot3, true, 2);
        // QUICK_USE[2] selects index 2 and holds options.f_92095_ down.
        assertEquals(2, selected());
        assertTrue(options.f_92095_.m_90857_());
        press(slot3, false, 1);
        // The release puts the selection back to the saved 5 and lets f_92095_ go.
        assertEquals(5, selected());
        assertFalse(options.f_92095_.m_90857_());
    }

    @Test
    void betterSprintReleaseHandsForwardBackToTheKeyAndUpUnderAScreen() {
        InputConstants.Key sprint = bind(BetterPVPKeyMappingFunctions.BETTER_SPRINT, 82);
        // FORWARD is held physically through the click, so f_92085_ still reads down after the
        // sprint release.
        press(FORWARD, true, 0);
        click(sprint);
        assertTrue(options.f_92085_.m_90857_());
        press(sprint, true, 1);
        // With a screen set, releasing the sprint key leaves f_92085_ up even though FORWARD is
        // still held physically.
        game.mc.f_91080_ = new Screen(new TextComponent("menu")) {};
        press(sprint, false, 1);
        assertFalse(options.f_92085_.m_90857_());
        // Clears the screen and releases FORWARD so that nothing stays held.
        game.mc.f_91080_ = null;
        press(FORWARD, false, 1);
    }

    @Test
    void betterSprintDoesNothingWithItsOptionOffOrTheGameToggleSprintOn() {
        InputConstants.Key sprint = bind(BetterPVPKeyMappingFunctions.BETTER_SPRINT, 82);
        // With the mod's option off, the press leaves f_92085_ up.
        game.set(BetterPVPProfiledConfigOptions.BETTER_SPRINT, false);
        press(sprint, true, 1);
        assertFalse(options.f_92085_.m_90857_());
        press(sprint, false, 1);
        game.set(BetterPVPProfiledConfigOptions.BETTER_SPRINT, true);
        // Setting options.f_92082_ makes the press do nothing as well.
        options.f_92082_ = true;
        press(sprint, true, 1);
        assertFalse(options.f_92085_.m_90857_());
        // a release after a skipped press leaves forward as it is
        options.f_92085_.m_7249_(true);
        press(sprint, false, 1);
        assertTrue(options.f_92085_.m_90857_());
        options.f_92085_.m_7249_(false);
    }

    @Test
    void toggleSneakEndsWithItsOptionOffOrTheGameToggleCrouchOn() {
        InputConstants.Key sneak = bind(BetterPVPKeyMappingFunctions.TOGGLE_SNEAK, 67);
        click(sneak);
        // Turning the option off ends the toggled state on the next tick, without any key event.
        game.set(BetterPVPProfiledConfigOptions.TOGGLED_SNEAK, false);
        game.mc.runTick();
        assertFalse(options.f_92090_.m_90857_());
        // With options.f_92081_ true and the option off, a click leaves f_92090_ up.
        options.f_92081_ = true;
        click(sneak);
        assertFalse(options.f_92090_.m_90857_());
        // with the option on, the press goes to the game's own toggle
        game.set(BetterPVPProfiledConfigOptions.TOGGLED_SNEAK, true);
        click(sneak);
        assertTrue(options.f_92090_.m_90857_());
        click(sneak);
        assertFalse(options.f_92090_.m_90857_());
        // Toggles on through the mod with f_92081_ false, then sets it true: two ticks with the
        // key up are enough to drop the toggled state.
        options.f_92081_ = false;
        click(sneak);
        options.f_92081_ = true;
        press(sneak, false, 2);
        assertFalse(options.f_92090_.m_90857_());
    }

    @Test
    void onlyTheSneakMappingIsForcedWhileToggled() {
        click(bind(BetterPVPKeyMappingFunctions.TOGGLE_SNEAK, 67));
        var listener = HudMod.INSTANCE.getClientEventsListener();
        // True for options.f_92090_ while it is toggled, and false for a freshly made
        // ToggleKeyMapping.
        assertTrue(listener.handleForceToggleKeyMapping((ToggleKeyMapping) options.f_92090_));
        assertFalse(listener.handleForceToggleKeyMapping(new ToggleKeyMapping("key.other", -1, "test", () -> false)));
    }

    @Test
    void quickUseDoesNothingWhileUseIsHeldOrWithItsOptionOff() {
        InputConstants.Key slot3 = bind(BetterPVPKeyMappingFunctions.QUICK_USE[2], 51);
        game.player.m_150109_().f_35977_ = 5;
        // USE is held before the slot key, so the press leaves the selection at 5.
        press(USE, true, 0);
        press(slot3, true, 1);
        assertEquals(5, selected());
        press(slot3, false, 0);
        press(USE, false, 1);
        assertFalse(options.f_92095_.m_90857_());
        // With the option off, the press neither switches the slot nor holds f_92095_.
        game.set(BetterPVPProfiledConfigOptions.QUICK_USE, false);
        press(slot3, true, 1);
        assertEquals(5, selected());
        assertFalse(options.f_92095_.m_90857_());
        press(slot3, false, 1);
    }

    @Test
    void quickUseReleaseLeavesAHeldUseDownAndRestoresTheSlotSavedByTheFirstKey() {
        InputConstants.Key slot1 = bind(BetterPVPKeyMappingFunctions.QUICK_USE[0], 49);
        InputConstants.Key slot2 = bind(BetterPVPKeyMappingFunctions.QUICK_USE[1], 50);
        game.player.m_150109_().f_35977_ = 5;
        press(slot1, true, 1);
        // The second key switches the selection to index 1 while the first key is still held.
        press(slot2, true, 1);
        assertEquals(1, selected());
        press(USE, true, 1);
        // Releasing both keys restores 5, the index saved when the first key went down, not 0 from
        // the second key. f_92095_ stays down because USE is still held.
        press(slot1, false, 1);
        press(slot2, false, 1);
        assertEquals(5, selected());
        assertTrue(options.f_92095_.m_90857_());
        press(USE, false, 1);
        assertFalse(options.f_92095_.m_90857_());
    }
}
