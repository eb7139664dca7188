// Host stand-in of the game's SwordItem: an item kind told apart by its class only.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;

public class SwordItem extends Item {
    public SwordItem(ResourceLocation id) { super(id); }
}
