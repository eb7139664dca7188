// Host stand-in of the game's I18n: translated strings from the stand-in Language (a missing key shows as itself).
package net.minecraft.client.resources.language;

import java.util.IllegalFormatException;

import net.minecraft.locale.Language;

public class I18n {
    /** get */
    public static String m_118938_(String key, Object... args) {
        String value = Language.getInstance().getOrDefault(key);
        if (args.length == 0) return value;
        try { return String.format(value, args); } catch (IllegalFormatException e) { return value; }
    }
}
