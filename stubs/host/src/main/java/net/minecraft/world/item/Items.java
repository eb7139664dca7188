// Host stand-in of the game's Items: AIR plus the few item kinds the example and tests use.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.food.FoodProperties;

public class Items {
    /** AIR */
    public static final Item f_41852_ = new Item(id("air"));
    /**
     * Armour here has only an id and durability, while the game's ArmorItem also takes a material
     * and slot.
     */
    public static final Item DIAMOND_HELMET = new ArmorItem(id("diamond_helmet")).durability(363);
    public static final Item DIAMOND_CHESTPLATE = new ArmorItem(id("diamond_chestplate")).durability(528);
    public static final Item IRON_LEGGINGS = new ArmorItem(id("iron_leggings")).durability(225);
    public static final Item DIAMOND_BOOTS = new ArmorItem(id("diamond_boots")).durability(429);
    public static final Item DIAMOND_SWORD = new SwordItem(id("diamond_sword")).durability(1561);
    public static final Item BOW = new BowItem(id("bow")).durability(384);
    public static final Item ARROW = new ArrowItem(id("arrow"));
    public static final Item COOKED_BEEF = new Item(id("cooked_beef")).food(new FoodProperties(8));
    public static final Item GOLDEN_APPLE = new Item(id("golden_apple")).food(new FoodProperties(4));
    public static final Item STICK = new Item(id("stick"));

    private static ResourceLocation id(String path) { return new ResourceLocation("minecraft", path); }
}
