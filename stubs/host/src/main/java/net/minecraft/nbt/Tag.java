// Host stand-in of the game's NBT Tag: marker type for CompoundTag and ListTag.
package net.minecraft.nbt;

public interface Tag {
}
