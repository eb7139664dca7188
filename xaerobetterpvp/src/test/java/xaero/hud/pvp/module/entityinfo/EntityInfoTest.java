/*
 * Checks the entity info HUD module, which draws the zombie in the player's crosshair: its model,
 * name, hearts, armour and, in single player, effects read from the integrated server. Tests spawn
 * zombies at (0, 64, z), change their health, attributes and the module's options, and count
 * matching frame lines. start() resets the game and is also called mid-test to begin a fresh
 * scene. Effects only appear while mc.singleplayerServer holds a server whose level has a zombie
 * with the client zombie's UUID, which serverCopy sets up.
 */
package xaero.hud.pvp.module.entityinfo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static xaero.hud.pvp.common.config.option.BetterPVPProfiledConfigOptions.*;
import static xaero.hud.pvp.module.BuiltInHudModules.ENTITY_INFO;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.client.server.IntegratedServer;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;

import xaero.hud.preset.ModulePreset;
import xaero.pvp.TestGame;

class EntityInfoTest {

    @TempDir
    Path gameDir;
    TestGame game;

    @BeforeEach
    void start() {
        game = new TestGame(gameDir);
        game.only(ENTITY_INFO);
    }

    /**
     * Spawns a zombie z blocks along the z axis at y=64. A null name keeps the zombie's default,
     * which draws as "Zombie".
     */
    private Zombie zombie(String name, double z) {
        Zombie zombie = new Zombie(game.level);
        zombie.setPos(0, 64, z);
        if (name != null)
            zombie.setCustomName(new TextComponent(name));
        game.level.addFreshEntity(zombie);
        return zombie;
    }

    /** Single-player: the integrated server's copy of the zombie, with the given effects. */
    private void serverCopy(Zombie zombie, MobEffectInstance... effects) {
        IntegratedServer server = new IntegratedServer();
        Zombie copy = new Zombie(server.addLevel(new ServerLevel()));
        // Effects go only on the copy, so any effect icon drawn must have come from the server
        // side.
        copy.setUUID(zombie.m_142081_());
        for (MobEffectInstance effect : effects)
            copy.addEffect(effect);
        copy.f_19853_.addFreshEntity(copy);
        game.mc.singleplayerServer = server;
    }

    /**
     * Counts the frame lines containing part, used to count heart, armour and sprite draws by
     * their position and texture fields.
     */
    private static long count(List<String> frame, String part) {
        return frame.stream().filter(line -> line.contains(part)).count();
    }

    @Test
    void zombieInTheCrosshairShowsItsModelNameHeartsAndServerEffects() {
        serverCopy(zombie(null, 3), new MobEffectInstance(MobEffects.REGENERATION, 400, 0));
        game.mc.runTick();
        List<String> frame = game.frame();
        // The model is drawn at scale 30 and the one server effect as a 9x9 sprite at x=3. The
        // name sits at x=55, and full health 20 gives 10 lines with u0=52 on y=15.
        assertTrue(frame.contains("entity minecraft:zombie x=25 y=5.75 scale=30"), frame.toString());
        assertTrue(frame.contains("sprite minecraft:regeneration x=3 y=5 w=9 h=9"), frame.toString());
        assertTrue(frame.contains("text \"Zombie\" x=55 y=5 color=ffffff"), frame.toString());
        assertEquals(10, count(frame, "y=15 w=9 h=9 u0=52"), frame.toString());
    }

    @Test
    void nearerIsPickedButNotOneBeyondTheDistanceInvisibleOrTheVehicle() {
        zombie("Far", 5);
        zombie("Near", 3);
        zombie("Middle", 4);
        // Of the zombies at 5, 3 and 4 blocks, the one at 3 is shown, whatever the spawn order.
        assertTrue(game.frame().contains("text \"Near\" x=55 y=5 color=ffffff"));

        start();
        // An invisible zombie in line is not shown.
        zombie(null, 3).setInvisible(true);
        assertEquals(List.of(), game.frame());

        start();
        // The zombie the player rides is not shown either.
        game.player.startRiding(zombie(null, 0.5));
        assertEquals(List.of(), game.frame());

        start();
        zombie(null, 6.4);
        // At 6.4 blocks the default distance leaves it out, and ENTITY_INFO_DISTANCE 7 brings it
        // in.
        assertEquals(List.of(), game.frame());
        game.set(ENTITY_INFO_DISTANCE, 7);
        assertFalse(game.frame().isEmpty());
    }

    @Test
    void nothingAtTheStartAndTheLastEntityStaysForTheSetTime() {
        EntityInfoSession session = game.session(ENTITY_INFO);
        assertEquals(List.of(), game.frame());
        zombie(null, 3);
        assertFalse(game.frame().isEmpty());
        // Turning around takes the zombie out of view, but the last one seen keeps drawing.
        game.player.setYRot(180);
        assertFalse(game.frame().isEmpty());
        // 1001 ms after the last detection the default time has run out; ENTITY_INFO_TIME 3 shows
        // it again until 3001 ms.
        session.setLastDetection(System.currentTimeMillis() - 1001);
        assertEquals(List.of(), game.frame());
        game.set(ENTITY_INFO_TIME, 3);
        assertFalse(game.frame().isEmpty());
        session.setLastDetection(System.currentTimeMillis() - 3001);
        assertEquals(List.of(), game.frame());
    }

    @Test
    void heartsFromHealthAndAbsorptionCappedAndInCloserRows() {
        Zombie zombie = zombie(null, 3);
        zombie.setHealth(15);
        zombie.setAbsorptionAmount(3);
        List<String> frame = game.frame();
        // Health 15 plus absorption 3 on a max of 20 draws 12 places with u0=25 v0=0. Health fills
        // 7 with u0=52 and the eighth, at x=111 (55 + 7 × 8), with u0=61.
        assertEquals(12, count(frame, "u0=25 v0=0"), frame.toString());
        assertEquals(7, count(frame, "y=15 w=9 h=9 u0=52"));
        assertEquals(1, count(frame, "x=111 y=15 w=9 h=9 u0=61"));
        // absorption takes the last hearts, in the second row, the last one half
        assertEquals(1, count(frame, "x=63 y=25 w=9 h=9 u0=169"));
        assertEquals(1, count(frame, "x=55 y=25 w=9 h=9 u0=160"));

        // With the f_22276_ attribute base at 100 and health 90, five rows of ten u0=25 places are
        // drawn, 7 px apart from y=15 instead of the 10 px used for two rows.
        zombie.getAttribute(Attributes.f_22276_).setBaseValue(100);
        zombie.setHealth(90);
        zombie.setAbsorptionAmount(0);
        frame = game.frame();
        for (int row = 0; row < 5; row++)
            assertEquals(10, count(frame, "y=" + (15 + 7 * row) + " w=9 h=9 u0=25"), frame.toString());

        // With ENTITY_INFO_MAX_HEARTS at 10 and absorption 30, only 20 places are drawn: 9 with
        // u0=52 and 10 with u0=160.
        game.set(ENTITY_INFO_MAX_HEARTS, 10.0);
        zombie.setAbsorptionAmount(30);
        frame = game.frame();
        assertEquals(20, count(frame, "u0=25 v0=0"));
        assertEquals(9, count(frame, "u0=52"));
        assertEquals(10, count(frame, "u0=160"));
    }

    @Test
    void armourBarOnlyAboveZeroAndWhenOnMovingTheHearts() {
        Zombie zombie = zombie(null, 3);
        List<String> frame = game.frame();
        // Zero armour draws no "blit" line and leaves the hearts on y=15.
        assertEquals(0, count(frame, "blit"));
        assertEquals(10, count(frame, "y=15 w=9 h=9 u0=52"));

        // With the f_22284_ base at 7, row y=15 holds 3 icons at u=34, one at u=25 in the fourth
        // slot x=79 and 6 at u=16, ten in all. The hearts move down to y=25.
        zombie.getAttribute(Attributes.f_22284_).setBaseValue(7);
        frame = game.frame();
        assertEquals(3, count(frame, "y=15 u=34 v=9"), frame.toString());
        assertEquals(1, count(frame, "x=79 y=15 u=25 v=9"));
        assertEquals(6, count(frame, "y=15 u=16 v=9"));
        assertEquals(10, count(frame, "y=25 w=9 h=9 u0=52"));

        game.set(ENTITY_INFO_ARMOR, false);
        frame = game.frame();
        // With ENTITY_INFO_ARMOR off, both the bar and the heart shift go away, though the
        // attribute is still 7.
        assertEquals(0, count(frame, "blit"));
        assertEquals(10, count(frame, "y=15 w=9 h=9 u0=52"));
    }

    @Test
    void healthAndArmourInNumbersWithOneIcon() {
        Zombie zombie = zombie(null, 3);
        zombie.getAttribute(Attributes.f_22284_).setBaseValue(7);
        zombie.setHealth(15);
        game.set(ENTITY_INFO_ARMOR_NUMBERS, true);
        game.set(ENTITY_INFO_HEALTH_NUMBERS, true);
        List<String> frame = game.frame();
        // In number mode each bar is one icon at x=55 with its value as text at x=66: armour
        // "7/20" on y=15, and health "15/20" under it on y=25.
        assertTrue(frame.contains("text \"7/20\" x=66 y=15 color=ffffff"), frame.toString());
        assertEquals(1, count(frame, "blit"));
        assertTrue(frame.contains("text \"15/20\" x=66 y=25 color=ffffff"), frame.toString());
        assertEquals(1, count(frame, "x=55 y=25 w=9 h=9 u0=52"));
        assertEquals(1, count(frame, "u0=25 v0=0"));

        zombie.setAbsorptionAmount(3);
        frame = game.frame();
        // Absorption is appended as "+3", and the single health icon changes from u0=52 to u0=160.
        assertTrue(frame.contains("text \"15/20+3\" x=66 y=25 color=ffffff"), frame.toString());
        assertEquals(1, count(frame, "x=55 y=25 w=9 h=9 u0=160"));
        assertEquals(0, count(frame, "u0=52"));
    }

    @Test
    void serverEffectsSortedBlinkingInColumnsAndTheTextMovingWithModelAndEffects() {
        serverCopy(zombie(null, 3), new MobEffectInstance(MobEffects.REGENERATION, 400, 0),
                new MobEffectInstance(MobEffects.POISON, 100, 0), new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 600, 0),
                new MobEffectInstance(MobEffects.WEAKNESS, 300, 0), new MobEffectInstance(MobEffects.ABSORPTION, 500, 0));
        EntityInfoSession session = game.session(ENTITY_INFO);
        session.setLastEffectBlink(System.currentTimeMillis());
        game.set(ENTITY_INFO_MODEL, false);
        List<String> frame = game.frame();
        // The server effects are drawn in order of remaining ticks, 100 to 600, not in the order
        // added, 12.5 px apart from y=5. Poison, with 100 ticks, is the only one at alpha 0.4
        // right after the blink time is reset.
        assertEquals(List.of("sprite minecraft:poison x=3 y=5 w=9 h=9 color=(1,1,1,0.4)", "sprite minecraft:weakness x=3 y=17.5 w=9 h=9",
                "sprite minecraft:regeneration x=3 y=30 w=9 h=9", "sprite minecraft:absorption x=3 y=42.5 w=9 h=9",
                "sprite minecraft:speed x=3 y=55 w=9 h=9"), TestGame.starting(frame, "sprite"));
        assertEquals(0, count(frame, "entity"));
        // without the model the text sits right of the effect column
        assertTrue(frame.contains("text \"Zombie\" x=17 y=5 color=ffffff"), frame.toString());

        // At ENTITY_INFO_EFFECTS_SCALE 4 the icons are 36 px and Speed, the fifth, starts a second
        // column at x=53, 50 px after the first. The name follows at x=94, 5 px past that icon.
        game.set(ENTITY_INFO_EFFECTS_SCALE, 4);
        frame = game.frame();
        assertTrue(frame.contains("sprite minecraft:speed x=53 y=5 w=36 h=36"), frame.toString());
        assertTrue(frame.contains("text \"Zombie\" x=94 y=5 color=ffffff"), frame.toString());

        // Anchoring to the right and bottom moves the effects and name to the far side of the
        // screen.
        ENTITY_INFO.setPlacement(ModulePreset.Builder.begin(ENTITY_INFO).setPlacement(0, 0, false, true, true, false, false).build());
        frame = game.frame();
        assertTrue(frame.contains("sprite minecraft:speed x=338 y=199 w=36 h=36"), frame.toString());
        assertTrue(frame.contains("text \"Zombie\" x=297 y=227 color=ffffff"), frame.toString());

        // Without effects, the name moves right into their place at x=386.
        game.set(ENTITY_INFO_EFFECTS, false);
        frame = game.frame();
        assertEquals(0, count(frame, "sprite"));
        assertTrue(frame.contains("text \"Zombie\" x=386 y=227 color=ffffff"), frame.toString());

        game.set(ENTITY_INFO_EFFECTS, true);
        // less than one icon's height left below the module: one icon a column
        int bottom = game.mc.m_91268_().m_85446_();
        // With one icon per column, Speed lands in the fifth column at x=203 (3 + 4 × 50), at
        // bottom − 25. The name sits 5 px after it at x=244.
        ENTITY_INFO.setPlacement(ModulePreset.Builder.begin(ENTITY_INFO).setPlacement(0, bottom - 30, false, false, false, false, false).build());
        frame = game.frame();
        assertTrue(frame.contains("sprite minecraft:speed x=203 y=" + (bottom - 25) + " w=36 h=36"), frame.toString());
        assertTrue(frame.contains("text \"Zombie\" x=244 y=" + (bottom - 25) + " color=ffffff"), frame.toString());

        // Without an integrated server, no effect sprites are drawn.
        game.mc.singleplayerServer = null;
        assertEquals(0, count(game.frame(), "sprite"));
    }
}
