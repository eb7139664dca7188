/*
 * Starts a game with something for each module to show, then checks what the mod registered and
 * that one tick and one frame produce output from each module.
 */
package xaero.pvp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.fml.ModList;

import xaero.common.HudMod;
import xaero.hud.pvp.common.config.option.BetterPVPProfiledConfigOptions;

class StartTest {

    @TempDir
    Path gameDir;

    @Test
    void loadedModRegistersItsPartsAndOneFrameDrawsEveryEnabledModule() {
        TestGame game = new TestGame(gameDir);
        // Speed, a helmet, a Sharpness V sword in the first inventory slot, 3 health, 10
        // experience, a zombie 3 blocks ahead along +z and primed TNT give the modules something
        // to draw.
        game.player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 300, 1));
        game.player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Items.DIAMOND_HELMET));
        ItemStack sword = new ItemStack(Items.DIAMOND_SWORD);
        sword.enchant(Enchantments.SHARPNESS, 5);
        game.player.m_150109_().f_35974_.set(0, sword);
        game.player.setHealth(3);
        game.player.f_36079_ = 10;
        Zombie zombie = new Zombie(game.level);
        zombie.setPos(0, 64, 3);
        game.level.addFreshEntity(zombie);
        game.level.addFreshEntity(new PrimedTnt(game.level, 2, 64, -2));

        // The mod container must be found under its id, and the HUD mod's single instance must be
        // this mod's class.
        assertTrue(ModList.getModContainerById("xaerobetterpvp").isPresent());
        HudMod mod = HudMod.INSTANCE;
        assertTrue(mod instanceof BetterPVP);
        assertTrue(mod.getHudConfigs().getProfiledOptions().getAll().contains(BetterPVPProfiledConfigOptions.ENTITY_INFO_EFFECTS_SCALE));
        // Counts of 7 modules, 3 presets and 11 key functions; each function's key mapping must
        // also be in the game options' key list.
        assertEquals(7, mod.getModuleManager().getModules().size());
        assertEquals(3, mod.getPresetManager().getPresets().size());
        assertEquals(11, mod.getKeyMappingFunctions().getFunctions().size());
        assertTrue(game.mc.f_91066_.keyMappings.containsAll(mod.getKeyMappingFunctions().getFunctions().keySet()));

        // One tick runs before the frame is drawn; each check below passes the whole log as its
        // failure message.
        game.mc.runTick();
        List<String> frame = game.frame();
        String log = String.join("\n", frame);
        assertTrue(log.contains("blit tex=xaerobetterpvp:gui/minimap_frame.png"), log);
        assertTrue(log.contains("sprite minecraft:speed"), log);
        assertTrue(log.contains("item minecraft:diamond_helmet"), log);
        // The 10 points set above show as one "+10 XP" drop.
        assertTrue(log.contains("text \"+10 XP\""), log);
        assertTrue(log.contains("blit tex=xaerobetterpvp:gui/guis.png"), log);
        assertTrue(log.contains("entity minecraft:zombie"), log);
        assertTrue(log.contains("tooltip"), log);
        // No line starts with the game's own effect-icon layer while status effects are on.
        assertTrue(TestGame.starting(frame, "layer potion_icons").isEmpty(), log);
    }
}
