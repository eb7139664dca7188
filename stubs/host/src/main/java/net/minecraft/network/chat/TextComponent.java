// Host stand-in of the game's TextComponent: literal text.
package net.minecraft.network.chat;

public class TextComponent extends BaseComponent {
    private final String text;

    public TextComponent(String text) { this.text = text; }

    public String getText() { return text; }

    @Override public String getContents() { return text; }

    @Override public BaseComponent plainCopy() { return new TextComponent(text); }
}
