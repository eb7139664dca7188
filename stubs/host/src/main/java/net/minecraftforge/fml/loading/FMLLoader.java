// Host stand-in of Forge's FMLLoader: the stand-in always runs as the client.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLLoader {
    public static Dist getDist() { return Dist.CLIENT; }
}
