/*
 * Renders only the armour status module in a TestGame and compares the recorded frame lines
 * ("text", "item", "itemdecor", each with x, y and any colour) against expected lists. start
 * builds one fixed world; start(true) then places the module at 0,0, uncentred and unflipped.
 * Tests change options with game.set, change the placement with place, or change the equipment,
 * and then take a new frame. texts() and items() cut a frame down to label strings or item lines.
 */
package xaero.hud.pvp.module.armor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static xaero.hud.pvp.common.config.option.BetterPVPProfiledConfigOptions.*;
import static xaero.hud.pvp.module.BuiltInHudModules.ARMOR_STATUS;

import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;

import xaero.hud.preset.ModulePreset;
import xaero.pvp.TestGame;

class ArmorStatusRendererTest {

    @TempDir
    Path gameDir;

    private TestGame game;
    /**
     * Kept as fields so a test can enchant them after start and check the result in the next
     * frame.
     */
    private final ItemStack sword = new ItemStack(Items.DIAMOND_SWORD);
    private final ItemStack chestplate = new ItemStack(Items.DIAMOND_CHESTPLATE);

    /** The example's world: helmet, damaged chestplate, sword (Sharpness V) held, bow in the hotbar, 64 + 12 arrows, 5 beef in the offhand. */
    private void start(boolean classic) {
        game = new TestGame(gameDir);
        game.only(ARMOR_STATUS);
        game.player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Items.DIAMOND_HELMET));
        // A damage of 400 leaves 128 of the 528 expected in the label, which gives "128/528
        // (24%)".
        chestplate.setDamageValue(400);
        game.player.setItemSlot(EquipmentSlot.CHEST, chestplate);
        sword.enchant(Enchantments.SHARPNESS, 5);
        // The sword in slot 0 is the held item; the arrows in slots 9 and 10 add up to 64 + 12 =
        // 76.
        items().set(0, sword);
        items().set(1, new ItemStack(Items.BOW));
        items().set(9, new ItemStack(Items.ARROW, 64));
        items().set(10, new ItemStack(Items.ARROW, 12));
        game.player.setItemSlot(EquipmentSlot.OFFHAND, new ItemStack(Items.COOKED_BEEF, 5));
        // Only start(true) fixes the placement; start(false) leaves ARMOR_STATUS as it already is.
        if (classic)
            place(false, false, false);
    }

    private List<ItemStack> items() {
        return game.player.m_150109_().f_35974_;
    }

    private static void place(boolean centered, boolean flipH, boolean flipV) {
        // Sets the placement on the static ARMOR_STATUS itself, so it lasts until the next place
        // call.
        ARMOR_STATUS.setPlacement(ModulePreset.Builder.begin(ARMOR_STATUS).setPlacement(0, 0, centered, false, false, flipH, flipV).build());
    }

    private List<String> items(List<String> frame) {
        // The trailing space keeps "itemdecor" lines out.
        return TestGame.starting(frame, "item ");
    }

    private List<String> texts() {
        // Index 6 is just past 'text "', and the cut ends at the '" x=' that follows, so 'text
        // "64/76" x=22' gives 64/76.
        return TestGame.starting(game.frame(), "text").stream().map(l -> l.substring(6, l.indexOf("\" x="))).toList();
    }

    @Test
    void eachPieceDrawsWithItsLabels() {
        start(true);
        // the cached labels are picked afresh each frame, so many frames draw the same
        for (int i = 0; i < 40; i++)
            game.frame();
        // Rows are 19 apart from y 3. Rows 41 and 60 stay empty with no leggings or boots worn,
        // then come the offhand at 79, the sword at 98 with its enchantment 9 lower at 107, and
        // the arrows at 117.
        assertEquals(List.of("text \"363/363 (100%)\" x=22 y=3 color=ffffff", "item minecraft:diamond_helmet x=3 y=3",
                "text \"128/528 (24%)\" x=22 y=22 color=ff5555", "item minecraft:diamond_chestplate x=3 y=22",
                "text \"Restores 4.0\" x=22 y=79 color=ffffff", "item minecraft:cooked_beef x=3 y=79",
                "itemdecor minecraft:cooked_beef x=3 y=79 \"5\"", "text \"1561/1561 (100%)\" x=22 y=98 color=ffffff",
                "text \"Sharpness V\" x=22 y=107 color=aaaaaa", "item minecraft:diamond_sword x=3 y=98",
                "text \"64/76\" x=22 y=117 color=ffffff", "item minecraft:arrow x=3 y=117"), game.frame());
    }

    @Test
    void layoutsPlaceTheRowsEitherWayFlipped() {
        start(false);
        // In the default placement the armour is at x 103, the offhand at x 3, and the sword and
        // arrows at x 408, with the rows counting up from y 221.
        assertEquals(List.of("item minecraft:diamond_chestplate x=103 y=221", "item minecraft:diamond_helmet x=103 y=202",
                "item minecraft:cooked_beef x=3 y=183", "item minecraft:diamond_sword x=408 y=183", "item minecraft:arrow x=408 y=164"),
                items(game.frame()));
        // Centred and flipped horizontally, the armour moves to x 307 and the rows run down from y
        // 3.
        place(true, true, false);
        assertEquals(List.of("item minecraft:diamond_chestplate x=307 y=3", "item minecraft:diamond_helmet x=307 y=22",
                "item minecraft:cooked_beef x=3 y=41", "item minecraft:diamond_sword x=408 y=41", "item minecraft:arrow x=408 y=60"),
                items(game.frame()));
        // Flipped vertically, everything sits in one column: the held rows come first in reverse
        // order, then the helmet and chestplate, with no gap before the armour.
        place(false, false, true);
        assertEquals(List.of("item minecraft:arrow x=3 y=3", "item minecraft:diamond_sword x=3 y=22", "item minecraft:cooked_beef x=3 y=41",
                "item minecraft:diamond_helmet x=3 y=60", "item minecraft:diamond_chestplate x=3 y=79"), items(game.frame()));
        // Flipped horizontally only, the rows keep their classic y, the items move to x 131 and
        // the labels go to their left, at x 50 for the chestplate.
        place(false, true, false);
        assertEquals(List.of("item minecraft:diamond_helmet x=131 y=3", "item minecraft:diamond_chestplate x=131 y=22",
                "item minecraft:cooked_beef x=131 y=79", "item minecraft:diamond_sword x=131 y=98", "item minecraft:arrow x=131 y=117"),
                items(game.frame()));
        assertTrue(game.frame().contains("text \"128/528 (24%)\" x=50 y=22 color=ff5555"));
    }

    @Test
    void durabilityModesAndColoursByWhatIsLeft() {
        start(true);
        // Mode 0 shows only the percentage, 1 only the count and 3 nothing, while the food,
        // enchantment and arrow labels stay. Mode 2, used below, gives both the count and the
        // percentage.
        game.set(DISPLAY_DURABILITY, 0);
        assertEquals(List.of("100%", "24%", "Restores 4.0", "100%", "Sharpness V", "64/76"), texts());
        game.set(DISPLAY_DURABILITY, 1);
        assertEquals(List.of("363/363", "128/528"), texts().subList(0, 2));
        game.set(DISPLAY_DURABILITY, 3);
        assertEquals(List.of("", "", "Restores 4.0", ""), texts().subList(0, 4));

        // Both sides of each colour boundary are checked out of 100: 5 left gives 0xFF55FF, 6 to
        // 25 give 0xFF5555, 26 to 50 give 0xFFAA00, 51 to 75 give 0xFFFF55, and 76 gives no
        // colour.
        int[] damage = {95, 94, 75, 74, 50, 49, 25, 24};
        Integer[] colour = {0xFF55FF, 0xFF5555, 0xFF5555, 0xFFAA00, 0xFFAA00, 0xFFFF55, 0xFFFF55, null};
        for (int i = 0; i < damage.length; i++) {
            Component label = ArmorStatusCachedComponents.DURABILITY[i].get(2, 100, damage[i]);
            assertEquals((100 - damage[i]) + "/100 (" + (100 - damage[i]) + "%)", label.getString());
            assertEquals(colour[i], label.m_7383_().getColor(), label.getString());
        }
    }

    @Test
    void enchantmentsInTheChosenColourShortenedWhenSeveral() {
        start(true);
        sword.enchant(Enchantments.FIRE_ASPECT, 2);
        chestplate.enchant(Enchantments.FIRE_PROTECTION, 4);
        // ENCHANTMENT_COLOR 12 gives the ff5555 that the lines below expect.
        game.set(ENCHANTMENT_COLOR, 12);
        List<String> frame = game.frame();
        // A single enchantment is shown in full, 9 below its item's row (22 + 9 = 31). With two,
        // each name is shortened, so "Fire Aspect II" becomes "Fi-As-II".
        assertTrue(frame.contains("text \"Fire Protection IV\" x=22 y=31 color=ff5555"), String.join("\n", frame));
        assertTrue(frame.contains("text \"Sh-V, Fi-As-II\" x=22 y=107 color=ff5555"), String.join("\n", frame));
        game.set(DISPLAY_ENCHANTMENTS, false);
        // Turning enchantments off removes both the sword's and the chestplate's enchantment
        // lines.
        assertEquals(List.of("363/363 (100%)", "128/528 (24%)", "Restores 4.0", "1561/1561 (100%)", "64/76"), texts());
    }

    @Test
    void heldItemsArrowsAndOffhandEachSwitchable() {
        start(true);
        // Each switch is turned back on inside the loop, because Map.of has no fixed order and
        // every case must start from all five items.
        Map.of(DISPLAY_MAIN_HAND, "diamond_sword", DISPLAY_ARROWS, "arrow", DISPLAY_OFF_HAND, "cooked_beef").forEach((option, item) -> {
            game.set(option, false);
            List<String> shown = items(game.frame());
            assertEquals(4, shown.size(), shown.toString());
            assertTrue(shown.stream().noneMatch(l -> l.startsWith("item minecraft:" + item + " ")), shown.toString());
            game.set(option, true);
        });
    }

    @Test
    void fullCountSumsTheInventoryAndTheOffhand() {
        start(true);
        // Beef replaces the sword in slot 0, so it is held in both hands: 3 + 5 = 8 in all.
        items().set(0, new ItemStack(Items.COOKED_BEEF, 3));
        game.set(DISPLAY_FULL_QUANTITY, true);
        List<String> frame = game.frame();
        // With full quantity, both beef rows draw 8; only the offhand label adds its own 5 in
        // brackets.
        assertEquals(List.of("text \"Restores 4.0 (5)\" x=22 y=79 color=ffffff", "item minecraft:cooked_beef x=3 y=79",
                "itemdecor minecraft:cooked_beef x=3 y=79 \"8\"", "text \"Restores 4.0\" x=22 y=98 color=ffffff",
                "item minecraft:cooked_beef x=3 y=98", "itemdecor minecraft:cooked_beef x=3 y=98 \"8\""), frame.subList(4, 10));
        // flipped (the offhand at the right edge for a left-handed player), the count goes first
        place(true, false, false);
        // Centred and with HumanoidArm.LEFT, the offhand label reads "(5) Restores 4.0" at x 309.
        game.mc.f_91066_.f_92127_ = HumanoidArm.LEFT;
        frame = game.frame();
        assertTrue(frame.contains("text \"(5) Restores 4.0\" x=309 y=41 color=ffffff"), String.join("\n", frame));
    }

    @Test
    void arrowsFollowTheBowAndAreDrawnOnce() {
        start(true);
        ItemStack quiver = new ItemStack(Items.ARROW, 5);
        game.player.setItemSlot(EquipmentSlot.OFFHAND, quiver);
        // Arrows in the offhand appear once, as 5/81: the offhand's 5 over all 5 + 64 + 12 arrows.
        // There is no separate offhand label.
        assertEquals(List.of("363/363 (100%)", "128/528 (24%)", "1561/1561 (100%)", "Sharpness V", "5/81"), texts());
        // a bow in the offhand puts the arrows on the offhand's side
        game.player.setItemSlot(EquipmentSlot.OFFHAND, new ItemStack(Items.BOW));
        // Removes the hotbar bow, so that only the offhand bow can bring in the arrows.
        items().set(1, ItemStack.f_41583_);
        place(true, false, false);
        assertTrue(game.frame().contains("item minecraft:arrow x=3 y=60"));
        game.player.setItemSlot(EquipmentSlot.OFFHAND, ItemStack.f_41583_);
        // With no bow anywhere, no arrow line is drawn.
        assertTrue(items(game.frame()).stream().noneMatch(l -> l.contains("arrow")));
    }

    @Test
    void flippedColumnPadsMissingHeldRowsAboveAndEmptyArmourKeepsItsRow() {
        start(false);
        place(false, false, true);
        game.set(DISPLAY_ARROWS, false);
        game.set(DISPLAY_OFF_HAND, false);
        game.player.setItemSlot(EquipmentSlot.HEAD, ItemStack.f_41583_);
        // The two missing held rows are padded above the sword, putting it at y 41. The empty
        // helmet row stays at y 60, so the chestplate keeps y 79.
        assertEquals(List.of("item minecraft:diamond_sword x=3 y=41", "item minecraft:diamond_chestplate x=3 y=79"), items(game.frame()));
    }
}
