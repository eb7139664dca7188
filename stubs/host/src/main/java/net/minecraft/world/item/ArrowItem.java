// Host stand-in of the game's ArrowItem: an item kind told apart by its class only.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;

public class ArrowItem extends Item {
    public ArrowItem(ResourceLocation id) { super(id); }
}
