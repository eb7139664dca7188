// Stand-in of the Forge support for other server mods: none of them is present, so it registers nothing.
package xaero.common.server.mods;

import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class SupportServerModsForge extends SupportServerMods {

    public void registerEvents(FMLJavaModLoadingContext context) {
    }
}
