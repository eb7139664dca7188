/*
 * Checks the status effect HUD module by drawing frames of a TestGame with only this module on and
 * comparing the drawn sprite and text lines. Each test gives the player effects, may move the
 * module with place, and reads the frame again. place builds a new placement at 0,0 from the
 * centred and flip switches, and the next frame uses it. Blinking is read from both the
 * EFFECT_BLINKING option and the session's phase and last-switch time, which the blink test sets
 * directly.
 */
package xaero.hud.pvp.module.effect;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static xaero.hud.pvp.common.config.option.BetterPVPProfiledConfigOptions.DISPLAY_EFFECT_NAMES;
import static xaero.hud.pvp.common.config.option.BetterPVPProfiledConfigOptions.EFFECT_BLINKING;
import static xaero.hud.pvp.module.BuiltInHudModules.STATUS_EFFECTS;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;

import xaero.hud.preset.ModulePreset;
import xaero.pvp.TestGame;

class StatusEffectRendererTest {

    @TempDir
    Path gameDir;

    /** Only this module on, Speed II for 300 ticks and Poison for 150; blinking off unless a test turns it on. */
    private TestGame game() {
        TestGame game = new TestGame(gameDir);
        game.only(STATUS_EFFECTS);
        game.set(EFFECT_BLINKING, false);
        game.player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 300, 1));
        game.player.addEffect(new MobEffectInstance(MobEffects.POISON, 150, 0));
        return game;
    }

    /**
     * The two false switches after centred are the right and bottom anchoring, so only centring
     * and the horizontal and vertical flips vary.
     */
    private static void place(boolean centered, boolean flipH, boolean flipV) {
        STATUS_EFFECTS.setPlacement(ModulePreset.Builder.begin(STATUS_EFFECTS).setPlacement(0, 0, centered, false, false, flipH, flipV).build());
    }

    /**
     * Keeps only the lines that start with "sprite", so text lines don't shift the indexes the
     * assertions use.
     */
    private static List<String> sprites(List<String> frame) {
        return TestGame.starting(frame, "sprite");
    }

    @Test
    void effectsDrawInNaturalOrderCentredAndInAColumn() {
        TestGame game = game();
        // Centred by default, the icons form one row 27 px apart, Poison before Speed although
        // Speed was added first. Under each icon, 150 ticks read 0:07 and 300 read 0:15; the level
        // text is empty for amplifier 0 and "2" for amplifier 1.
        assertEquals(List.of("sprite minecraft:poison x=190 y=7 w=18 h=18", "text \"\" x=190 y=7 color=ffffff",
                "text \"0:07\" x=188 y=22 color=ffffff", "sprite minecraft:speed x=217 y=7 w=18 h=18",
                "text \"2\" x=217 y=7 color=ffffff", "text \"0:15\" x=215 y=22 color=ffffff"), game.frame());
        place(false, false, false);
        // Uncentred, the effects become a column at x=6, 25 px a step, with the name right of the
        // icon at x=28 and the duration 10 px under it.
        assertEquals(List.of("text \"\" x=6 y=7 color=ffffff", "text \"Poison\" x=28 y=7 color=ffffff", "text \"0:07\" x=28 y=17 color=ffffff",
                "text \"2\" x=6 y=32 color=ffffff", "text \"Speed II\" x=28 y=32 color=ffffff", "text \"0:15\" x=28 y=42 color=ffffff"),
                TestGame.starting(game.frame(), "text"));
        // With names off, the duration moves up into the name's place at the icon's own y.
        game.set(DISPLAY_EFFECT_NAMES, false);
        assertEquals(List.of("text \"\" x=6 y=7 color=ffffff", "text \"0:07\" x=28 y=7 color=ffffff",
                "text \"2\" x=6 y=32 color=ffffff", "text \"0:15\" x=28 y=32 color=ffffff"), TestGame.starting(game.frame(), "text"));
    }

    @Test
    void effectRunningOutIsDimmedEveryOtherHalfSecondOnlyWhileBlinking() {
        TestGame game = game();
        // game() turns blinking off, so it is switched back on here.
        game.set(EFFECT_BLINKING, true);
        StatusEffectSession session = game.session(STATUS_EFFECTS);
        session.setBlink(true);
        session.setLastBlink(0);
        List<String> frame = game.frame();
        // Poison, with 150 ticks, is drawn at alpha 0.2 on its sprite and on its duration text at
        // index 2, after the empty level text.
        assertEquals("sprite minecraft:poison x=190 y=7 w=18 h=18 color=(1,1,1,0.2)", frame.get(0));
        assertTrue(frame.get(2).endsWith("shader=(1,1,1,0.2)"), frame.get(2));
        assertFalse(frame.get(3).contains("0.2"), "Speed has 300 ticks left");
        // within the half second the phase holds; after it, it flips back
        session.setLastBlink(System.currentTimeMillis() + 60_000);
        assertTrue(game.frame().get(0).endsWith("0.2)"));
        session.setLastBlink(System.currentTimeMillis() - 600);
        assertFalse(game.frame().get(0).contains("0.2"));
        session.setLastBlink(0);
        // The same dimming applies in the column layout.
        place(false, false, false);
        assertTrue(game.frame().get(0).endsWith("0.2)"));

        // With the option off and the phase cleared, no line carries 0.2, and drawing does not set
        // the phase again.
        game.set(EFFECT_BLINKING, false);
        session.setBlink(false);
        assertFalse(String.join("\n", game.frame()).contains("0.2"));
        assertFalse(session.getBlink());
    }

    @Test
    void noEffectsDrawNothing() {
        TestGame game = new TestGame(gameDir);
        game.only(STATUS_EFFECTS);
        // With no active effects the module draws nothing at all.
        assertEquals(List.of(), game.frame());
    }

    @Test
    void gameEffectIconsHiddenWhileTheModuleIsOn() {
        TestGame game = game();
        // While the module is on there is no "layer potion_icons" line; with its enabled option
        // off, that line is the whole frame.
        assertTrue(TestGame.starting(game.frame(), "layer potion_icons").isEmpty());
        game.set(STATUS_EFFECTS.getEnabledOption(), false);
        assertEquals(List.of("layer potion_icons"), game.frame());
    }

    @Test
    void flipsMirrorTheRowAndTheColumn() {
        TestGame game = game();
        // Centred with both flips, the row is mirrored, with Poison now right of Speed, and it
        // moves from y=7 to y=13.
        place(true, true, true);
        assertEquals(List.of("sprite minecraft:poison x=217 y=13 w=18 h=18", "sprite minecraft:speed x=190 y=13 w=18 h=18"), sprites(game.frame()));
        place(false, true, true);
        List<String> frame = game.frame();
        // Uncentred with both flips, the column sits at x=96 and grows upward, with Poison 25 px
        // below Speed, and the name at index 6 is drawn left of the icon at x=44.
        assertEquals(List.of("sprite minecraft:poison x=96 y=142 w=18 h=18", "sprite minecraft:speed x=96 y=117 w=18 h=18"), sprites(frame));
        assertEquals("text \"Speed II\" x=44 y=117 color=ffffff", frame.get(6));
    }

    @Test
    void manyEffectsSqueezeTheRowAndTheColumn() {
        TestGame game = game();
        // Six extra 1000-tick effects make eight in all, with Poison first and e5 last.
        for (int i = 0; i < 6; i++)
            game.player.addEffect(new MobEffectInstance(new MobEffect(new ResourceLocation("minecraft", "e" + i)), 1000, 0));
        List<String> row = sprites(game.frame());
        // The row runs from 127 to 281, so 154 px over 7 steps gives 22 px a step instead of 27.
        // The column runs from Speed at y=26 to e5 at y=140, 19 px a step instead of 25.
        assertEquals("sprite minecraft:poison x=127 y=7 w=18 h=18", row.get(0));
        assertEquals("sprite minecraft:e5 x=281 y=7 w=18 h=18", row.get(7));
        place(false, false, false);
        List<String> column = sprites(game.frame());
        assertEquals("sprite minecraft:speed x=6 y=26 w=18 h=18", column.get(1));
        assertEquals("sprite minecraft:e5 x=6 y=140 w=18 h=18", column.get(7));
    }

    @Test
    void levelShownOnlyAboveTheFirstAndNamedUpToTen() {
        TestGame game = new TestGame(gameDir);
        game.only(STATUS_EFFECTS);
        place(false, false, false);
        // Amplifiers 9, 10 and 0 give levels 10, 11 and none.
        game.player.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 400, 9));
        game.player.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 500, 10));
        game.player.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 600, 0));
        // substring(5, ...) drops the "text " prefix and cuts before " x=", leaving only the
        // quoted string.
        List<String> texts = TestGame.starting(game.frame(), "text").stream().map(l -> l.substring(5, l.indexOf(" x="))).toList();
        // Level 10 is named with the numeral X, level 11 gets only the bare name, and level 1 has
        // an empty level text. 400, 500 and 600 ticks read 0:20, 0:25 and 0:30.
        assertEquals(List.of("\"10\"", "\"Weakness X\"", "\"0:20\"", "\"11\"", "\"Regeneration\"", "\"0:25\"", "\"\"", "\"Absorption\"", "\"0:30\""), texts);
    }
}
