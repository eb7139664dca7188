// Host stand-in of the game's MobEffectInstance: an effect with duration (ticks) and amplifier; ordered by duration, then effect id.
package net.minecraft.world.effect;

public class MobEffectInstance implements Comparable<MobEffectInstance> {
    private final MobEffect effect;
    private final int duration, amplifier;

    public MobEffectInstance(MobEffect effect, int duration, int amplifier) { this.effect = effect; this.duration = duration; this.amplifier = amplifier; }

    /** getEffect */
    public MobEffect m_19544_() { return effect; }

    /** getDuration (ticks) */
    public int m_19557_() { return duration; }

    /** getAmplifier */
    public int m_19564_() { return amplifier; }

    @Override public int compareTo(MobEffectInstance o) {
        int c = Integer.compare(duration, o.duration);
        return c != 0 ? c : effect.getRegistryName().compareTo(o.effect.getRegistryName());
    }

    @Override public String toString() { return effect + " x" + (amplifier + 1) + ", " + duration + " ticks"; }
}
