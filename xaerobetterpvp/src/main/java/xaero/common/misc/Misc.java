/*
 * Returns the entity's display name as the game gives it, unchanged.
 */
package xaero.common.misc;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

public class Misc {

    public static Component getFixedDisplayName(Entity entity) {
        return entity.m_5446_();
    }
}
