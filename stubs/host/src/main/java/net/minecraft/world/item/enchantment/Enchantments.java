// Host stand-in of the game's Enchantments: a few enchantments, registered in Registry.ENCHANTMENT under minecraft:<name>.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;

public class Enchantments {
    public static final Enchantment SHARPNESS = register("sharpness");
    public static final Enchantment UNBREAKING = register("unbreaking");
    public static final Enchantment FIRE_ASPECT = register("fire_aspect");
    public static final Enchantment PROTECTION = register("protection");
    public static final Enchantment FIRE_PROTECTION = register("fire_protection");
    public static final Enchantment POWER_ARROWS = register("power");

    private static Enchantment register(String name) {
        // Each one gets only a description id, while the game's also carry rarity, category and
        // slots.
        return Registry.f_122825_.register(new ResourceLocation("minecraft", name), new Enchantment("enchantment.minecraft." + name));
    }
}
