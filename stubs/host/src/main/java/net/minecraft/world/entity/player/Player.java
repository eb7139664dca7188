// Host stand-in of the game's Player: inventory-backed equipment, total experience and food data.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    /** totalExperience */
    public int f_36079_;
    private final Inventory inventory = new Inventory();
    private final FoodData foodData = new FoodData();

    protected Player(EntityType<?> type, Level level) { super(type, level); }

    /** getInventory */
    public Inventory m_150109_() { return inventory; }

    /** getFoodData */
    public FoodData m_36324_() { return foodData; }

    /** getItemBySlot: main hand = the selected hotbar slot, off hand = offhand[0], armour = armor[0..3] (feet..head). */
    @Override public ItemStack m_6844_(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.m_36056_();
            case OFFHAND -> inventory.f_35976_.get(0);
            default -> inventory.f_35975_.get(slot.ordinal() - EquipmentSlot.FEET.ordinal());
        };
    }

    @Override public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        // A null stack becomes EMPTY here, unlike the game, whose NonNullList throws when given
        // null.
        if (stack == null) stack = ItemStack.f_41583_;
        switch (slot) {
            case MAINHAND -> { if (inventory.f_35977_ >= 0 && inventory.f_35977_ < 9) inventory.f_35974_.set(inventory.f_35977_, stack); }
            case OFFHAND -> inventory.f_35976_.set(0, stack);
            default -> inventory.f_35975_.set(slot.ordinal() - EquipmentSlot.FEET.ordinal(), stack);
        }
    }
}
