/*
 * Treats a block state as translucent only when class_4696.method_23679 returns the very same
 * render type instance as class_1921.method_23583, compared by reference.
 */
package xaero.lib.client.level.block;

import net.minecraft.class_1921;
import net.minecraft.class_2680;
import net.minecraft.class_4696;

public class FabricBlockTranslucencyUtils extends BlockTranslucencyUtils {

    public FabricBlockTranslucencyUtils(BlockUtils blockUtils) {
        super(blockUtils);
    }

    @Override
    public boolean shouldConsiderBlockTranslucent(class_2680 blockState) {
        return class_4696.method_23679(blockState) == class_1921.method_23583();
    }

}
