// Host stand-in of the game's CompoundTag: named string/short values (enchantment entries).
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    /** putString */
    public void m_128359_(String key, String value) { values.put(key, value); }

    /** putShort */
    public void m_128376_(String key, short value) { values.put(key, value); }

    /** getString: "" when absent or not a string. */
    public String m_128461_(String key) { return values.get(key) instanceof String s ? s : ""; }

    /** getShort: 0 when absent or not a number. */
    public short m_128448_(String key) { return values.get(key) instanceof Number n ? n.shortValue() : 0; }

    @Override public String toString() { return values.toString(); }
}
