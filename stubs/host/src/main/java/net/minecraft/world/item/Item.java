// Host stand-in of the game's Item: an item kind with id, durability and food.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.food.FoodProperties;

public class Item {
    private final ResourceLocation id;
    private int maxDamage;
    private FoodProperties food;

    public Item(ResourceLocation id) { this.id = id; }

    /** Stand-in builder: the item's maximum damage (0 = not damageable). */
    public Item durability(int maxDamage) { this.maxDamage = maxDamage; return this; }

    /** Stand-in builder: makes the item edible. */
    public Item food(FoodProperties food) { this.food = food; return this; }

    /** The item's id (Forge's registry name). */
    public ResourceLocation getRegistryName() { return id; }

    public String getDescriptionId() { return "item." + id.getNamespace() + "." + id.getPath().replace('/', '.'); }

    public int getMaxDamage() { return maxDamage; }

    /** isEdible */
    public boolean m_41472_() { return food != null; }

    /** getFoodProperties (null when not edible) */
    public FoodProperties m_41473_() { return food; }

    @Override public String toString() { return id.toString(); }
}
