// Host stand-in of the game's MobEffectUtil: the effect duration text.
package net.minecraft.world.effect;

public class MobEffectUtil {
    /** formatDuration: "m:ss" of duration * multiplier ticks, "**:**" above 32767 ticks. */
    public static String m_19581_(MobEffectInstance e, float multiplier) {
        if (e.m_19557_() > 32767) return "**:**";
        int seconds = (int) Math.floor(e.m_19557_() * multiplier) / 20;
        return seconds / 60 + ":" + String.format("%02d", seconds % 60);
    }
}
