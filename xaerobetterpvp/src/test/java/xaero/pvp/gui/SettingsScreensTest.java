/*
 * Opens the mod's settings through the config screen factory its mod container provides and works
 * the screens as a user would, by clicking widgets and typing characters. It then reads button
 * labels, a frame's draw log and the config files. The helpers find widgets by the start of their
 * message, so a prefix must match the intended widget before any other. Cases cover navigation,
 * search filtering, stepping and wrapping values, tooltips, saving and reloading, bad stored
 * values and the split between two config files.
 */
package xaero.pvp.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.fml.ModList;

import xaero.common.HudMod;
import xaero.common.gui.GuiMinimapMain;
import xaero.hud.preset.ModulePreset;
import xaero.hud.pvp.common.config.option.BetterPVPProfiledConfigOptions;
import xaero.hud.pvp.controls.key.function.BetterPVPKeyMappingFunctions;
import xaero.hud.pvp.module.BuiltInHudModules;
import xaero.lib.client.gui.ISettingEntry;
import xaero.lib.client.gui.config.EditConfigScreen;
import xaero.lib.client.gui.config.context.BuiltInEditConfigScreenContexts;
import xaero.pvp.TestGame;

class SettingsScreensTest {

    @TempDir
    Path gameDir;

    /**
     * Builds the screen from the mod's registered config screen factory with a null parent and
     * makes it the open screen.
     */
    private static Screen configButton(TestGame game) {
        Screen screen = ModList.getModContainerById("xaerobetterpvp").get().getCustomExtension(ConfigScreenHandler.ConfigScreenFactory.class).get()
                .screenFunction().apply(game.mc, null);
        game.mc.m_91152_(screen);
        return screen;
    }

    private static List<String> labels(Screen screen) {
        // Only buttons count, so a search box never shows among these labels.
        return screen.m_6702_().stream().filter(w -> w instanceof Button).map(w -> w.m_6035_().getString()).toList();
    }

    /** Clicks the widget whose message starts with the prefix and returns the screen open after. */
    private static Screen click(TestGame game, String prefix) {
        // Clicks one pixel inside the widget's top-left corner; the screen must report the click
        // as handled.
        AbstractWidget widget = game.mc.f_91080_.m_6702_().stream().filter(w -> w.m_6035_().getString().startsWith(prefix)).findFirst().get();
        assertTrue(game.mc.f_91080_.m_6375_(widget.f_93620_ + 1, widget.f_93621_ + 1, 0));
        // A button that opens or closes a screen changes what is returned here.
        return game.mc.f_91080_;
    }

    private static void type(Screen screen, String text) {
        // Each character goes to the screen's character handler with no modifiers.
        for (char c : text.toCharArray())
            screen.m_5534_(c, 0);
    }

    /** The entries' names and the search box's text. */
    private static List<String> search(Screen screen) {
        // Names are cut at the first colon, dropping the value shown after it.
        return screen.m_6702_().stream().map(w -> w instanceof EditBox box ? box.m_94155_() : w.m_6035_().getString().split(":")[0]).toList();
    }

    private static Screen open(TestGame game, String module) {
        // Every call starts from a fresh menu, whatever screen was open.
        configButton(game);
        return click(game, module);
    }

    @Test
    void configButtonOpensTheMenuWhoseSevenButtonsOpenTheirScreensAndDoneReturns() {
        TestGame game = new TestGame(gameDir);
        Screen menu = configButton(game);
        assertTrue(menu instanceof GuiCustomization);
        // The top menu has no search box.
        assertTrue(menu.m_6702_().stream().noneMatch(w -> w instanceof EditBox));
        List<String> names = List.of("Minimap", "Armour Status", "Status Effects", "Notifications", "Entity Info", "Item Tooltip", "Miscellaneous");
        assertEquals(List.of("Minimap", "Armour Status", "Status Effects", "Notifications", "Entity Info", "Item Tooltip", "Miscellaneous", "Done"), labels(menu));
        List<Class<?>> screens = List.of(GuiMinimapMain.class, GuiArmour.class, GuiPotionStatus.class, GuiNotifications.class, GuiEntityInfo.class,
                GuiItemTooltip.class, GuiMiscellaneous.class);
        for (int i = 0; i < names.size(); i++) {
            // Each button opens its module's screen, and Done there returns to the very same menu
            // instance, not a new one.
            assertEquals(screens.get(i), click(game, names.get(i)).getClass());
            assertSame(menu, click(game, "Done"));
        }
        // Done on the menu leaves no screen open.
        click(game, "Done");
        assertEquals(null, game.mc.f_91080_);
    }

    @Test
    void moduleScreenListsItsEntriesFiltersBySearchAndAPressStepsTheValueTheHudFollows() {
        TestGame game = new TestGame(gameDir);
        ItemStack chestplate = new ItemStack(Items.DIAMOND_CHESTPLATE);
        // 400 damage shows as 128/528, that is 128 of 528 durability left.
        chestplate.setDamageValue(400);
        game.player.setItemSlot(EquipmentSlot.CHEST, chestplate);
        game.only(BuiltInHudModules.ARMOR_STATUS);
        assertTrue(String.join("\n", game.frame()).contains("128/528"));

        Screen screen = open(game, "Armour Status");
        assertEquals(List.of("Durability: Both", "Arrows: ON", "Enchantments: ON", "Enchantments Colour: Gray", "Main Hand Item: ON",
                "Full Item Count: OFF", "Offhand Item: ON", "Centred Held Items Position: Screen Edges", "Done"), labels(screen));
        // Typing filters the entries without regard to case: "DUR" keeps only Durability, and Done
        // stays.
        type(screen, "DUR");
        assertEquals(List.of("Durability: Both", "Done"), labels(screen));
        // One press steps Durability from Both to Hidden.
        assertEquals(List.of("Durability: Hidden", "Done"), labels(click(game, "Durability")));
        // With the screen closed, the chestplate is still drawn but its durability numbers are
        // gone.
        game.mc.m_91152_(null);
        String frame = String.join("\n", game.frame());
        assertTrue(frame.contains("item minecraft:diamond_chestplate") && !frame.contains("528"), frame);

        Screen entityInfo = open(game, "Entity Info");
        // "arm" matches both entries holding "Armour"; the box comes first in widget order.
        type(entityInfo, "arm");
        assertEquals(List.of("arm", "Show Armour", "Armour in Numbers", "Done"), search(entityInfo));
        // Typed characters append, making "armour in", which only one entry still contains.
        type(entityInfo, "our in");
        assertEquals(List.of("armour in", "Armour in Numbers", "Done"), search(entityInfo));
    }

    @Test
    void aPressWrapsFromTheMaximumToTheMinimum() {
        TestGame game = new TestGame(gameDir);
        // Each option is set to its top value so one press must wrap: 20.0 goes to 0.5s.
        game.set(BetterPVPProfiledConfigOptions.ITEM_TOOLTIP_TIME, 20.0);
        open(game, "Item Tooltip");
        assertTrue(labels(click(game, "Display Time")).contains("Display Time: 0.5s"));
        game.set(BetterPVPProfiledConfigOptions.HUNGER_LOW, 10);
        game.set(BetterPVPProfiledConfigOptions.ENCHANTMENT_COLOR, 15);
        // The set value shows before the press, then 10 wraps to 1 and colour 15 to Black.
        assertTrue(labels(open(game, "Notifications")).contains("Low Hunger Threshold: 10"));
        assertTrue(labels(click(game, "Low Hunger Threshold")).contains("Low Hunger Threshold: 1"));
        open(game, "Armour Status");
        assertTrue(labels(click(game, "Enchantments Colour")).contains("Enchantments Colour: Black"));
    }

    @Test
    void theHudFollowsAPressOnEachModuleScreen() {
        TestGame game = new TestGame(gameDir);
        game.player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 300, 1));
        game.player.setHealth(3);
        Zombie zombie = new Zombie(game.level);
        zombie.setPos(0, 64, 3);
        game.level.addFreshEntity(zombie);
        game.mc.runTick();
        BuiltInHudModules.STATUS_EFFECTS.setPlacement(ModulePreset.Builder.begin(BuiltInHudModules.STATUS_EFFECTS).setPlacement(0, 0, false, false, false, false, false).build());
        // Each case names a module screen, an entry to press and a draw-log fragment that entry
        // turns on or off.
        String[][] cases = {{"Status Effects", "Effect Names", "text \"Speed II\""}, {"Notifications", "Low Health Notification", "blit tex=xaerobetterpvp:gui/guis.png"},
                {"Entity Info", "Health in Numbers", "text \"20/20\""}};
        for (String[] press : cases) {
            // The fragment's presence is read first, so the check holds whichever way the entry
            // starts: one press must flip it.
            boolean before = String.join("\n", game.frame()).contains(press[2]);
            open(game, press[0]);
            click(game, press[1]);
            game.mc.m_91152_(null);
            assertEquals(!before, String.join("\n", game.frame()).contains(press[2]), press[1]);
        }
    }

    @Test
    void anEntryShowsItsTooltipOnlyWhileHoveredAndOnlyWhenItHasOne() {
        TestGame game = new TestGame(gameDir);
        // A bare edit screen whose instance initializer replaces its entries with just the Status
        // Effects and Item Tooltip options.
        game.mc.m_91152_(new EditConfigScreen(new TextComponent("Test"), null, null, BuiltInEditConfigScreenContexts.CLIENT, HudMod.INSTANCE.getHudConfigs()) {
            {
                entries = new ISettingEntry[] {optionEntry(BetterPVPProfiledConfigOptions.STATUS_EFFECTS), optionEntry(BetterPVPProfiledConfigOptions.ITEM_TOOLTIP)};
            }
        });
        // At (60, 50) the pointer is over the first entry, so exactly one tooltip with its
        // description is drawn.
        game.mc.m_91268_().mouseX = 60;
        game.mc.m_91268_().mouseY = 50;
        List<String> tooltips = TestGame.starting(game.frame(), "tooltip");
        assertEquals(1, tooltips.size());
        assertTrue(tooltips.get(0).endsWith("lines=[\"Shows your status effects and hides the game's own effect icons.\"]"), tooltips.get(0));
        // Moving to x=220 leaves the entry, so no tooltip is drawn.
        game.mc.m_91268_().mouseX = 220;
        assertTrue(TestGame.starting(game.frame(), "tooltip").isEmpty());
        // At (60, 100) the pointer is over the Item Tooltip entry, which has no tooltip.
        game.mc.m_91268_().mouseY = 100;
        game.mc.m_91268_().mouseX = 60;
        assertTrue(TestGame.starting(game.frame(), "tooltip").isEmpty());
    }

    @Test
    void changedValuesAreSavedAndReadBackAtTheNextStart() {
        TestGame game = new TestGame(gameDir);
        open(game, "Item Tooltip");
        // One press moves Display Time from its default 2.5s to 3s; Update Notifications goes from
        // ON to OFF.
        click(game, "Display Time");
        open(game, "Miscellaneous");
        click(game, "Update Notifications");

        // A new game in the same folder reads back the config files these presses wrote.
        game = new TestGame(gameDir);
        assertTrue(labels(open(game, "Item Tooltip")).contains("Display Time: 3s"));
        assertTrue(labels(open(game, "Miscellaneous")).contains("Update Notifications: OFF"));
    }

    @Test
    void valuesOutOfBoundsOrUnreadableGiveWayToTheDefaults() throws Exception {
        Files.createDirectories(gameDir.resolve("config"));
        // 7, 0 and 0.25 are refused and "no" can't be read as a boolean, so each reads back as its
        // default; the line without "=" and the unknown key do not stop the distance line reading
        // back as 12.
        Files.write(gameDir.resolve("config/xaerobetterpvp-profile.txt"), List.of("armor_status_durability=7", "notifications_low_health=0",
                "item_tooltip_time=0.25", "armor_status_arrows=no", "entity_info_distance=12", "junk", "unknown=1"));
        TestGame game = new TestGame(gameDir);
        assertEquals(List.of("Durability: Both", "Arrows: ON"), labels(open(game, "Armour Status")).subList(0, 2));
        assertTrue(labels(open(game, "Notifications")).contains("Low Health Threshold: 2"));
        assertTrue(labels(open(game, "Item Tooltip")).contains("Display Time: 2.5s"));
        assertTrue(labels(open(game, "Entity Info")).contains("Distance: 12"));
    }

    @Test
    void miscellaneousEditsThePrimaryAndTheMinimapOptionsEachInItsFile() throws Exception {
        TestGame game = new TestGame(gameDir);
        Screen screen = open(game, "Miscellaneous");
        assertEquals(List.of("Update Notifications: ON", "Boss Health Pushes Boxes: ON", "Effect Icons Push Boxes: ON", "Done"), labels(screen));
        // Each press turns an ON entry OFF.
        for (String entry : List.of("Update", "Boss", "Effect Icons"))
            click(game, entry);
        // Update Notifications is written to the primary file as its only line.
        assertEquals(List.of("update_notifications=false"), Files.readAllLines(gameDir.resolve("config/xaerobetterpvp-primary.txt")));
        List<String> profile = Files.readAllLines(gameDir.resolve("config/xaerobetterpvp-profile.txt"));
        // The two push box options go to the profile file instead.
        assertTrue(profile.containsAll(List.of("boss_health_push_box=false", "potion_effect_push_box=false")), profile.toString());
    }

    @Test
    void modulesTurnedOffInTheConfigFileAreNotDrawnAndTheirKeysDoNothing() throws Exception {
        Files.createDirectories(gameDir.resolve("config"));
        // Every module but the minimap is turned off, along with better sprint.
        Files.write(gameDir.resolve("config/xaerobetterpvp-profile.txt"), List.of("display_status_effects=false", "display_armor_status=false",
                "display_xp_drops=false", "display_notifications=false", "display_entity_info=false", "display_item_tooltip=false", "better_sprint=false"));
        TestGame game = new TestGame(gameDir);
        game.player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 300, 1));
        game.player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Items.DIAMOND_HELMET));
        game.player.setHealth(3);
        game.player.f_36079_ = 10;
        Zombie zombie = new Zombie(game.level);
        zombie.setPos(0, 64, 3);
        game.level.addFreshEntity(zombie);
        // The sprint key is found by looking up which key mapping maps to the better sprint
        // function.
        KeyMapping sprint = HudMod.INSTANCE.getKeyMappingFunctions().getFunctions().entrySet().stream()
                .filter(e -> e.getValue() == BetterPVPKeyMappingFunctions.BETTER_SPRINT).findFirst().get().getKey();
        // The key is held through one tick and the frame; the forward key's state is read before
        // it is released and ticked again.
        sprint.m_7249_(true);
        game.mc.runTick();
        List<String> frame = game.frame();
        boolean forward = game.mc.f_91066_.f_92085_.m_90857_();
        sprint.m_7249_(false);
        game.mc.runTick();
        // With better sprint off, holding its key does not press forward.
        assertFalse(forward);
        // Only the game's own effect-icon layer, no longer hidden, and the minimap frame are
        // drawn.
        assertEquals(List.of("layer potion_icons", "blit tex=xaerobetterpvp:gui/minimap_frame.png x=347 y=0 u=0 v=0 w=80 h=80"), frame);
    }
}
