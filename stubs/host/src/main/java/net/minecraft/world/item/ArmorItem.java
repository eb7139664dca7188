// Host stand-in of the game's ArmorItem: an item kind told apart by its class only.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;

public class ArmorItem extends Item {
    public ArmorItem(ResourceLocation id) { super(id); }
}
