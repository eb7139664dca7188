/*
 * Checks the item tooltip module, which draws the held stack's tooltip for a set time after the
 * held stack changes. hold() puts a stack in slot 0 of the inventory's f_35974_ list. framePassed
 * moves the session's item switch time back by the given milliseconds before drawing, so tests can
 * step past the display time without waiting. Every frame here is either empty or one "tooltip"
 * line with its position and text lines.
 */
package xaero.hud.pvp.module.tooltip;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;

import xaero.common.gui.GuiEditMode;
import xaero.hud.preset.ModulePreset;
import xaero.hud.pvp.common.config.option.BetterPVPProfiledConfigOptions;
import xaero.hud.pvp.module.BuiltInHudModules;
import xaero.pvp.TestGame;

class ItemTooltipRendererTest {

    /**
     * The two lines expected in a Sharpness V diamond sword's tooltip.
     */
    static final String SWORD_LINES = "lines=[\"Diamond Sword\",\"Sharpness V\"]";

    @TempDir
    Path gameDir;
    TestGame game;
    ItemTooltipSession session;

    @BeforeEach
    void start() {
        game = new TestGame(gameDir);
        game.only(BuiltInHudModules.ITEM_TOOLTIP);
        session = game.session(BuiltInHudModules.ITEM_TOOLTIP);
    }

    ItemStack hold(ItemStack stack) {
        game.player.m_150109_().f_35974_.set(0, stack);
        return stack;
    }

    static ItemStack sword() {
        ItemStack sword = new ItemStack(Items.DIAMOND_SWORD, 1);
        sword.enchant(Enchantments.SHARPNESS, 5);
        return sword;
    }

    List<String> framePassed(long millis) {
        session.setItemSwitchTime(System.currentTimeMillis() - millis);
        return game.frame();
    }

    @Test
    void switchingToAnEnchantedSwordDrawsItsTooltipForTheSetTimeThenNothingUntilTheStackChanges() {
        assertEquals(List.of(), game.frame());
        hold(sword());
        // FANCY: from the right and bottom, so the box sits in the module's bottom right corner
        assertEquals(List.of("tooltip x=340 y=133 " + SWORD_LINES), game.frame());
        // 2600 ms after the switch the tooltip is gone, and it stays gone while the same stack is
        // held.
        assertEquals(List.of(), framePassed(2600));
        assertEquals(List.of(), game.frame());
        // A new, equal sword stack counts as a change and starts the time again.
        hold(sword());
        assertEquals(List.of("tooltip x=340 y=133 " + SWORD_LINES), game.frame());
    }

    @Test
    void theTimeIsTheOptionInSeconds() {
        hold(sword());
        // This frame records the switch; 2400 ms later the default time has not yet run out.
        game.frame();
        assertEquals(1, framePassed(2400).size());
        // At 5.0 seconds the tooltip still shows at 4900 ms and is gone at 5100 ms.
        game.set(BetterPVPProfiledConfigOptions.ITEM_TOOLTIP_TIME, 5.0);
        assertEquals(1, framePassed(4900).size());
        assertEquals(0, framePassed(5100).size());
    }

    @Test
    void drawnOnlyWithAtLeastTheMinimumLinesAndNeverForAnEmptyHand() {
        // An unenchanted sword has one line, so it is hidden at the default minimum and shown at a
        // minimum of 1.
        hold(new ItemStack(Items.DIAMOND_SWORD, 1));
        assertEquals(List.of(), game.frame());
        game.set(BetterPVPProfiledConfigOptions.ITEM_TOOLTIP_MIN_LINES, 1);
        assertEquals(1, game.frame().size());
        hold(sword());
        // The enchanted sword's two lines are hidden at a minimum of 3 and shown at 2.
        game.set(BetterPVPProfiledConfigOptions.ITEM_TOOLTIP_MIN_LINES, 3);
        assertEquals(List.of(), game.frame());
        game.set(BetterPVPProfiledConfigOptions.ITEM_TOOLTIP_MIN_LINES, 2);
        assertEquals(1, game.frame().size());
        // Even with a minimum of 0, this stack draws nothing.
        hold(ItemStack.f_41583_);
        game.set(BetterPVPProfiledConfigOptions.ITEM_TOOLTIP_MIN_LINES, 0);
        assertEquals(List.of(), game.frame());
    }

    @Test
    void alwaysDrawnWhileTheEditModeScreenIsOpen() {
        hold(sword());
        game.frame();
        // With a GuiEditMode passed to m_91152_, the tooltip still draws 60 s after the switch;
        // passing null returns to the timer, and nothing draws.
        game.mc.m_91152_(new GuiEditMode(null, null));
        assertEquals(1, framePassed(60000).size());
        game.mc.m_91152_(null);
        assertEquals(List.of(), game.frame());
    }

    @Test
    void centredRightHandAndBottomPlacementsShiftTheBox() {
        hold(sword());
        // module 150x50 with a 5 px border; text 78 px wide, box 86; two lines estimated 28 high
        assertEquals("tooltip x=174 y=9 " + SWORD_LINES, drawnAt(true, false, false));
        assertEquals("tooltip x=340 y=9 " + SWORD_LINES, drawnAt(false, true, false));
        assertEquals("tooltip x=9 y=211 " + SWORD_LINES, drawnAt(false, false, true));
    }

    /**
     * Places the module at 0,0 with only the given anchors and returns the one line drawn, failing
     * unless there is exactly one.
     */
    String drawnAt(boolean centered, boolean fromRight, boolean fromBottom) {
        BuiltInHudModules.ITEM_TOOLTIP.setPlacement(ModulePreset.Builder.begin(BuiltInHudModules.ITEM_TOOLTIP)
                .setPlacement(0, 0, centered, fromRight, fromBottom, false, false).build());
        List<String> frame = game.frame();
        assertEquals(1, frame.size(), frame.toString());
        return frame.get(0);
    }
}
