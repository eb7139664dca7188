/*
 * Checks the notifications module, which draws one 32 px icon for each active alert: hunger,
 * health, explosion, being shot and air. icons() turns each frame line for the GUI texture at y=41
 * into "x/v" plus any colour. v picks the icon: 0, 32, 64, 96 and 128, in the order of the five
 * switch options. The icon row is centred on the module with a gap that shrinks as icons are
 * added. start() sets the last blink to Long.MAX_VALUE, and icons draw untinted until a test moves
 * it back.
 */
package xaero.hud.pvp.module.notification;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiComponent;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.projectile.Arrow;

import xaero.hud.preset.ModulePreset;
import xaero.hud.pvp.common.config.option.BetterPVPProfiledConfigOptions;
import xaero.hud.pvp.module.BuiltInHudModules;
import xaero.hud.render.TextureLocations;
import xaero.lib.common.config.option.BooleanConfigOption;
import xaero.pvp.TestGame;

class NotificationsTest {

    @TempDir
    Path gameDir;

    private TestGame game;

    private void start() {
        game = new TestGame(gameDir);
        game.only(BuiltInHudModules.NOTIFICATIONS);
        game.session(BuiltInHudModules.NOTIFICATIONS).setLastBlink(Long.MAX_VALUE);
    }

    /** @return "x/v" of each icon drawn, with its tint if any */
    private String icons() {
        StringBuilder icons = new StringBuilder();
        for (String line : game.frame())
            icons.append(line.replaceAll("blit tex=xaerobetterpvp:gui/guis.png x=(\\d+) y=41 u=17 v=(\\d+) w=32 h=32( color=\\S+)?", "$1/$2$3 "));
        return icons.toString().trim();
    }

    private void allFiveActive() {
        // Food 6, health 4, air 90, primed TNT under 5 blocks off on every axis, and a zombie's
        // arrow next to the player.
        game.player.m_36324_().setFoodLevel(6);
        game.player.setHealth(4);
        game.player.setAirSupply(90);
        game.level.addFreshEntity(new PrimedTnt(game.level, 4.9, 68.9, -4.9));
        Arrow arrow = new Arrow(game.level, 1, 65, 1);
        arrow.setOwner(new Zombie(game.level));
        game.level.addFreshEntity(arrow);
    }

    @Test
    void lowStatsAndDangersNearbyShowTheirIconsInOrder() {
        start();
        allFiveActive();
        // five icons: gap 12, unit 44, row 220 wide centred on x=213
        assertEquals("109/0 153/32 197/64 241/96 285/128", icons());
    }

    @Test
    void eachThresholdIsReadFromItsOptionAndScaled() {
        start();
        game.set(BetterPVPProfiledConfigOptions.HUNGER_LOW, 4);
        game.set(BetterPVPProfiledConfigOptions.HEALTH_LOW, 6);
        game.set(BetterPVPProfiledConfigOptions.AIR_LOW, 2);
        // Thresholds are doubled for hunger and health and multiplied by 30 for air: food 9,
        // health 13 and air 61 stay above 8, 12 and 60.
        game.player.m_36324_().setFoodLevel(9);
        game.player.setHealth(13);
        game.player.setAirSupply(61);
        RenderSystem.m_157456_(0, TextureLocations.GUI_TEXTURES);
        assertEquals("", icons());
        // With nothing drawn, shader texture 0 must still be GUI_TEXTURES.
        assertEquals(TextureLocations.GUI_TEXTURES, RenderSystem.getShaderTexture(0));
        game.player.m_36324_().setFoodLevel(8);
        game.player.setHealth(12);
        game.player.setAirSupply(60);
        // Three icons use a gap of 20 and a unit of 52, a row of 156: the first is at 213 − 78 +
        // 10 = 145.
        assertEquals("145/0 197/32 249/128", icons());
    }

    @Test
    void explosivesCountWhenPrimedSwellingOrIgnitedAndCloserThanFiveOnEveryAxis() {
        start();
        PrimedTnt tnt = new PrimedTnt(game.level, 6, 64, 0);
        game.level.addFreshEntity(tnt);
        // TNT 6 off on x, 5 up, or 5 back on z is not counted; at 4.9 on all three axes it is.
        assertEquals("", icons());
        tnt.setPos(0, 69, 0);
        assertEquals("", icons());
        tnt.setPos(0, 64, -5);
        assertEquals("", icons());
        tnt.setPos(4.9, 68.9, 4.9);
        // One icon is centred alone: 213 − 16 = 197.
        assertEquals("197/64", icons());
        game.level.removeEntity(tnt);
        Creeper creeper = new Creeper(game.level);
        creeper.setPos(1, 64, 1);
        game.level.addFreshEntity(creeper);
        assertEquals("", icons());
        // A creeper counts only while swelling with direction 1, or once ignited even with a
        // negative swell direction.
        creeper.setSwellDir(1);
        assertEquals("197/64", icons());
        creeper.setSwellDir(-1);
        creeper.ignite();
        assertEquals("197/64", icons());
    }

    @Test
    void onlyMovingArrowsOfOthersNearbyCountAndAreKeptFiveSeconds() {
        start();
        Arrow arrow = new Arrow(game.level, 1, 65, 1);
        arrow.setOwner(game.player);
        game.level.addFreshEntity(arrow);
        // The player's own arrow never counts.
        assertEquals("", icons());
        arrow.setOwner(new Zombie(game.level));
        // A zombie's arrow whose old position equals its current one is not counted, and neither
        // is one moved 6 off.
        arrow.setOldPosAndRot();
        assertEquals("", icons());
        arrow.setPos(6, 65, 1);
        assertEquals("", icons());
        arrow.setPos(4, 65, 1);
        assertEquals("197/96", icons());
        game.level.removeEntity(arrow);
        // Once the arrow is gone, the last detection time keeps the icon for under 5000 ms; at
        // 5000 it is gone.
        NotificationWorldHelper.arrowDetectionTime = System.currentTimeMillis() - 4500;
        assertEquals("197/96", icons());
        NotificationWorldHelper.arrowDetectionTime = System.currentTimeMillis() - 5000;
        assertEquals("", icons());
    }

    @Test
    void eachNotificationIsOffWhenItsSwitchIsOff() {
        start();
        allFiveActive();
        List<BooleanConfigOption> switches = List.of(BetterPVPProfiledConfigOptions.NOTIFICATION_HUNGER, BetterPVPProfiledConfigOptions.NOTIFICATION_HEALTH,
                BetterPVPProfiledConfigOptions.NOTIFICATION_EXPLOSION, BetterPVPProfiledConfigOptions.NOTIFICATION_BEING_SHOT, BetterPVPProfiledConfigOptions.NOTIFICATION_AIR);
        for (int off = 0; off < 5; off++) {
            for (BooleanConfigOption option : switches)
                game.set(option, option != switches.get(off));
            String rows = icons().replaceAll("\\d+/", "");
            assertEquals("0 32 64 96 128".replace(" " + 32 * off, "").replace(32 * off + " ", ""), rows);
        }
    }

    @Test
    void iconsAreCentredOnTheModuleCloserTheMoreThereAreAndBlinkEveryHalfSecond() {
        start();
        // Placed uncentred at 10,36, the 200 px module centres one icon at 110 − 16 = 94. Two
        // icons at 66 and 122 are 56 apart, a gap of 24, against 20 for three and 12 for five.
        BuiltInHudModules.NOTIFICATIONS.setPlacement(ModulePreset.Builder.begin(BuiltInHudModules.NOTIFICATIONS).setPlacement(10, 36, false, false, false, false, false).build());
        NotificationSession session = game.session(BuiltInHudModules.NOTIFICATIONS);
        game.player.setHealth(4);
        // module 200 wide at x=10: centre 110
        assertEquals("94/32", icons());
        game.player.m_36324_().setFoodLevel(6);
        assertEquals("66/0 122/32", icons());
        session.setLastBlink(System.currentTimeMillis() - 501);
        // A last blink 501 ms ago flips to the tinted phase, and every icon gets (0.6,0.6,0.6,1).
        assertEquals("66/0 color=(0.6,0.6,0.6,1) 122/32 color=(0.6,0.6,0.6,1)", icons());
        // After the draw, the shader colour is white again and texture 0 is GuiComponent.f_93098_.
        assertEquals(GuiComponent.f_93098_, RenderSystem.getShaderTexture(0));
        assertArrayEquals(new float[] {1, 1, 1, 1}, RenderSystem.getShaderColor());
        // The next frame keeps the phase, so the flip restarts the half second; another 501 ms
        // flips it back.
        assertEquals("66/0 color=(0.6,0.6,0.6,1) 122/32 color=(0.6,0.6,0.6,1)", icons());
        session.setLastBlink(System.currentTimeMillis() - 501);
        assertEquals("66/0 122/32", icons());
    }
}
