// Host stand-in of the game's TooltipComponent: the image part of an item tooltip (no item here has one).
package net.minecraft.world.inventory.tooltip;

public interface TooltipComponent {
}
