// Host stand-in of the game's FoodProperties: how much food an edible item restores.
package net.minecraft.world.food;

public class FoodProperties {
    private final int nutrition;

    public FoodProperties(int nutrition) { this.nutrition = nutrition; }

    /** getNutrition */
    public int m_38744_() { return nutrition; }
}
