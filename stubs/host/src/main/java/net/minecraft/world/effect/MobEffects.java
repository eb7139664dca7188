// Host stand-in of the game's MobEffects: the few effect kinds the example and tests use.
package net.minecraft.world.effect;

import net.minecraft.resources.ResourceLocation;

public class MobEffects {
    public static final MobEffect MOVEMENT_SPEED = effect("speed");
    public static final MobEffect POISON = effect("poison");
    public static final MobEffect REGENERATION = effect("regeneration");
    public static final MobEffect WEAKNESS = effect("weakness");
    public static final MobEffect ABSORPTION = effect("absorption");

    private static MobEffect effect(String name) { return new MobEffect(new ResourceLocation("minecraft", name)); }
}
