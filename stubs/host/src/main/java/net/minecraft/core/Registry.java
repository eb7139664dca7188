// Host stand-in of the game's Registry: an id -> value map (only the enchantment registry is used).
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;

public class Registry<T> {
    /** ENCHANTMENT */
    public static final Registry<Enchantment> f_122825_ = new Registry<>();

    static { // fills the enchantment registry
        try { Class.forName(Enchantments.class.getName()); } catch (ClassNotFoundException e) { throw new ExceptionInInitializerError(e); }
    }

    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();

    /** Stand-in: adds a value under its id. */
    public <V extends T> V register(ResourceLocation id, V value) { byId.put(id, value); return value; }

    /** get: null when absent. */
    public T m_7745_(ResourceLocation id) { return id == null ? null : byId.get(id); }

    /** The id of a registered value, or null. */
    public ResourceLocation getKey(T value) {
        for (Map.Entry<ResourceLocation, T> e : byId.entrySet()) if (e.getValue() == value) return e.getKey();
        return null;
    }
}
