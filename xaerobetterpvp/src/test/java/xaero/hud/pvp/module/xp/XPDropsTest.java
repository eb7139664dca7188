/*
 * Drives the XP drops module alone through single frames. Each case sets the player's experience
 * field and the session's last-checked value and poll time by hand, then compares the text lines
 * of each frame's draw log. The cases cover where a drop sits relative to the module, when a
 * change is polled into a drop, and how drops rise and expire.
 */
package xaero.hud.pvp.module.xp;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.network.chat.TextComponent;

import xaero.hud.preset.ModulePreset;
import xaero.hud.pvp.module.BuiltInHudModules;
import xaero.pvp.TestGame;

class XPDropsTest {

    @TempDir
    Path gameDir;

    private static List<String> texts(TestGame game) {
        return TestGame.starting(game.frame(), "text");
    }

    @Test
    void experienceGainAndLossShowYellowDropsCentredOnTheModule() {
        TestGame game = new TestGame(gameDir);
        game.only(BuiltInHudModules.XP_DROPS);
        XPSession session = game.session(BuiltInHudModules.XP_DROPS);
        // The last-checked value matches the current experience, so only the change to 17 that
        // follows counts: 17 - 10 gives "+7 XP".
        game.player.f_36079_ = 10;
        session.setLastXPCheck(10);
        game.player.f_36079_ = 17;
        // FANCY: module 50x86 centred at the bottom, top y=154; "+7 XP" is 30 px wide
        assertEquals(List.of("text \"+7 XP\" x=198 y=192 color=ffff55"), texts(game));
        game.player.f_36079_ = 14;
        session.setXpDelay(0);
        // The older drop is still at 192 because (int) 1.1^2 is also 1, and the new 14 - 17 = -3
        // drop starts at the same anchor.
        assertEquals(List.of("text \"+7 XP\" x=198 y=192 color=ffff55", "text \"-3 XP\" x=198 y=192 color=ffff55"), texts(game));
    }

    @Test
    void changesArePolledOnceASecondAndNoChangeGivesNoDrop() {
        TestGame game = new TestGame(gameDir);
        game.only(BuiltInHudModules.XP_DROPS);
        BuiltInHudModules.XP_DROPS.setPlacement(ModulePreset.Builder.begin(BuiltInHudModules.XP_DROPS).setPlacement(20, 30, false, false, false, false, false).build());
        XPSession session = game.session(BuiltInHudModules.XP_DROPS);
        game.player.f_36079_ = 10;
        session.setLastXPCheck(10);
        // No change from the last-checked 10 gives no drop.
        assertEquals(List.of(), texts(game));
        game.player.f_36079_ = 17;
        // The rise to 17 draws nothing yet, as a second has not passed since the last poll.
        assertEquals(List.of(), texts(game));
        // Backdating the poll time by 1000 ms makes this frame poll and see 17 - 10 = +7.
        session.setXpDelay(System.currentTimeMillis() - 1000);
        // module at (20, 30), 50 wide: centre 45, anchor 39 below the top
        assertEquals(List.of("text \"+7 XP\" x=30 y=68 color=ffff55"), texts(game));
        // A polled drop gets a delay of 5000.
        assertEquals(5000, session.getDrops().get(0).delay);
    }

    @Test
    void dropsRiseFasterEveryFrameAndGoWhenTheirTimeIsUp() {
        TestGame game = new TestGame(gameDir);
        game.only(BuiltInHudModules.XP_DROPS);
        XPSession session = game.session(BuiltInHudModules.XP_DROPS);
        // A poll time of now keeps the 30 frames from polling, so only the two hand-made drops are
        // in play.
        session.setXpDelay(System.currentTimeMillis());
        // A delay of -1 has already run out, so this drop never appears, while the 5000 one lasts
        // all 30 frames.
        session.addDrop(new XPDrop(new TextComponent("old"), -1, 0, 100));
        session.addDrop(new XPDrop(new TextComponent("new"), 5000, 0, 100));
        List<String> ys = new ArrayList<>(), expected = new ArrayList<>();
        for (int frame = 1; frame <= 30; frame++) {
            ys.add(texts(game).toString());
            // From its start y of 100 the drop moves up by (int) 1.1^frame: 99 through frame 7, 98
            // at frame 8, 83 at frame 30.
            expected.add("[text \"new\" x=0 y=" + (100 - (int) Math.pow(1.1, frame)) + " color=ffffff]");
        }
        assertEquals(expected, ys);
        // Only the expired drop has been removed from the session.
        assertEquals(1, session.getDrops().size());
    }
}
