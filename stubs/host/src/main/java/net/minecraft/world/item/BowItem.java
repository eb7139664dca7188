// Host stand-in of the game's BowItem: an item kind told apart by its class only.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;

public class BowItem extends Item {
    public BowItem(ResourceLocation id) { super(id); }
}
