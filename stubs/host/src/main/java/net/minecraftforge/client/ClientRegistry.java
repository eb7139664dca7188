// Host stand-in of Forge's ClientRegistry: adds a mod's key mapping to the game's options.
package net.minecraftforge.client;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;

public class ClientRegistry {
    public static void registerKeyBinding(KeyMapping key) {
        Minecraft mc = Minecraft.getInstance();
        if (mc != null && !mc.f_91066_.keyMappings.contains(key)) mc.f_91066_.keyMappings.add(key);
    }
}
