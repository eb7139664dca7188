// The example start (host side only): starts the stand-in game with a small world round the player, loads the
// mod through the stand-in Forge, runs setup, a few ticks and HUD frames, presses the mod list's Config button
// and prints the draw log.
package example;

import java.io.File;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.DrawLog;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.fml.ModContainer;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoader;

public class ExampleStart {

    public static void main(String[] args) {
        // Builds the game from a game directory alone, unlike the real Minecraft constructor,
        // which takes a full GameConfig and creates the window itself.
        Minecraft mc = new Minecraft(new File(args.length > 0 ? args[0] : "game"));
        ClientLevel level = new ClientLevel();
        LocalPlayer player = new LocalPlayer(level);
        player.setPos(0, 64, 0);
        player.setOldPosAndRot();
        level.addFreshEntity(player);
        player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 300, 1));
        player.addEffect(new MobEffectInstance(MobEffects.POISON, 150, 0));
        player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Items.DIAMOND_HELMET));
        ItemStack chestplate = new ItemStack(Items.DIAMOND_CHESTPLATE);
        chestplate.setDamageValue(400);
        player.setItemSlot(EquipmentSlot.CHEST, chestplate);
        ItemStack sword = new ItemStack(Items.DIAMOND_SWORD);
        sword.enchant(Enchantments.SHARPNESS, 5);
        player.m_150109_().f_35974_.set(0, sword);
        player.m_150109_().f_35974_.set(1, new ItemStack(Items.BOW));
        player.m_150109_().f_35974_.set(9, new ItemStack(Items.ARROW, 64));
        player.m_150109_().f_35974_.set(10, new ItemStack(Items.ARROW, 12));
        player.setItemSlot(EquipmentSlot.OFFHAND, new ItemStack(Items.COOKED_BEEF, 5));
        player.setHealth(3);
        player.m_36324_().setFoodLevel(4);
        player.f_36079_ = 10;

        Zombie zombie = new Zombie(level);
        zombie.setPos(0, 64, 3);
        level.addFreshEntity(zombie);
        level.addFreshEntity(new PrimedTnt(level, 2, 64, -2));
        // single-player: the integrated server holds its own copy of the zombie, with its effects
        IntegratedServer server = new IntegratedServer();
        Zombie serverZombie = new Zombie(server.addLevel(new ServerLevel()));
        serverZombie.setUUID(zombie.m_142081_());
        serverZombie.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 400, 0));
        serverZombie.f_19853_.addFreshEntity(serverZombie);
        mc.f_91073_ = level;
        mc.f_91074_ = player;
        mc.singleplayerServer = server;

        ModLoader.loadMods();
        for (int tick = 0; tick < 3; tick++)
            mc.runTick();
        DrawLog.clear();
        mc.renderFrame(0.0F);
        System.out.println("=== HUD frame ===");
        System.out.println(DrawLog.dump());

        // Looks the mod up through a static ModList method; real Forge reaches the same lookup
        // through the instance from ModList.get().
        ModContainer container = ModList.getModContainerById("xaerobetterpvp").get();
        Screen settings = container.getCustomExtension(ConfigScreenHandler.ConfigScreenFactory.class).get().screenFunction().apply(mc, null);
        mc.m_91152_(settings);
        DrawLog.clear();
        mc.renderFrame(0.0F);
        System.out.println("=== Config button: " + settings.getClass().getSimpleName() + " ===");
        DrawLog.lines().stream().filter(line -> !line.startsWith("text") || line.contains("Choose")).filter(line -> line.startsWith("button") || line.startsWith("text") || line.startsWith("editbox")).forEach(System.out::println);
    }
}
