// Host stand-in of the game's EquipmentSlot: hands and the four armour slots (FEET..HEAD = armour 0..3).
package net.minecraft.world.entity;

public enum EquipmentSlot {
    MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD
}
