// Host stand-in of the game's FoodData: the player's food level (0..20).
package net.minecraft.world.food;

public class FoodData {
    private int foodLevel = 20;

    /** getFoodLevel */
    public int m_38702_() { return foodLevel; }

    public void setFoodLevel(int level) { foodLevel = level; }
}
