package xaero.pvp;

import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.DrawLog;
import net.minecraftforge.fml.ModLoader;

import xaero.common.HudMod;
import xaero.hud.minimap.BuiltInHudModules;
import xaero.hud.module.HudModule;
import xaero.hud.module.ModuleSession;
import xaero.hud.pvp.controls.key.function.BetterPVPKeyMappingFunctions;
import xaero.hud.pvp.module.notification.NotificationWorldHelper;
import xaero.lib.common.config.option.ConfigOption;

/**
 * Starts the stand-in game with an empty world round the player at (0, 64, 0), looking along +z, and loads the
 * mod through the stand-in Forge, as the example does.
 */
public class TestGame {

    public final Minecraft mc;
    public final ClientLevel level = new ClientLevel();
    public final LocalPlayer player = new LocalPlayer(level);

    public TestGame(Path gameDir) {
        mc = new Minecraft(gameDir.toFile());
        player.setPos(0, 64, 0);
        player.setOldPosAndRot();
        level.addFreshEntity(player);
        mc.f_91073_ = level;
        mc.f_91074_ = player;
        // the mod's static state of an earlier game in this JVM
        NotificationWorldHelper.arrowDetectionTime = 0;
        BetterPVPKeyMappingFunctions.TOGGLE_SNEAK.reset();
        ModLoader.loadMods();
    }

    public <T> void set(ConfigOption<T> option, T value) {
        HudMod.INSTANCE.getHudConfigs().getClientConfigManager().set(option, value);
    }

    /**
     * Turns every module but the given one off.
     */
    public void only(HudModule<?> shown) {
        for (HudModule<?> module : HudMod.INSTANCE.getModuleManager().getModules())
            set(module.getEnabledOption(), module == shown);
        set(BuiltInHudModules.MINIMAP.getEnabledOption(), shown == BuiltInHudModules.MINIMAP);
    }

    public <MS extends ModuleSession<MS>> MS session(HudModule<MS> module) {
        return HudMod.INSTANCE.getEvents().getHudSession().getModuleSession(module);
    }

    /**
     * @return the draw log of one frame
     */
    public List<String> frame() {
        DrawLog.clear();
        mc.renderFrame(0.0F);
        return DrawLog.lines();
    }

    public static List<String> starting(List<String> lines, String prefix) {
        return lines.stream().filter(line -> line.startsWith(prefix)).collect(Collectors.toList());
    }
}
