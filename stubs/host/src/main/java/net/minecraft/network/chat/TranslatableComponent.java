// Host stand-in of the game's TranslatableComponent: text looked up in the language (a missing key shows as itself).
package net.minecraft.network.chat;

import java.util.IllegalFormatException;

import net.minecraft.locale.Language;

public class TranslatableComponent extends BaseComponent {
    private final String key;
    private final Object[] args;

    public TranslatableComponent(String key, Object... args) { this.key = key; this.args = args; }

    public String getKey() { return key; }

    public Object[] getArgs() { return args; }

    @Override public String getContents() {
        Language lang = Language.getInstance();
        if (!lang.has(key)) return key;
        String value = lang.getOrDefault(key);
        if (args.length == 0 || !value.contains("%")) return value;
        Object[] a = new Object[args.length];
        for (int i = 0; i < a.length; i++) a[i] = args[i] instanceof Component c ? c.getString() : args[i];
        // Unlike the game, which accepts only %s, %n$s and %%, String.format takes any specifier
        // here; a bad pattern yields the unformatted value.
        try { return String.format(value, a); } catch (IllegalFormatException e) { return value; }
    }

    @Override public BaseComponent plainCopy() { return new TranslatableComponent(key, args); }
}
