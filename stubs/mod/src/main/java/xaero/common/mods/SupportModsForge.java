// Stand-in of the Forge support for other client mods: none of them is present, so it registers nothing.
package xaero.common.mods;

import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import xaero.common.IXaeroMinimap;

public class SupportModsForge extends SupportMods {

    public SupportModsForge(IXaeroMinimap modMain) {
    }

    public void registerClientEvents(FMLJavaModLoadingContext context) {
    }
}
