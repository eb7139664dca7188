// Host stand-in of the game's HumanoidArm: the main-hand side option.
package net.minecraft.world.entity;

public enum HumanoidArm {
    LEFT, RIGHT
}
