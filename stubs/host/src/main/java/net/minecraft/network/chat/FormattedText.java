// Host stand-in of the game's FormattedText: anything that yields a plain string.
package net.minecraft.network.chat;

public interface FormattedText {
    String getString();
}
