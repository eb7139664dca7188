// Host stand-in of the game's Enchantment: its translated name with the level.
package net.minecraft.world.item.enchantment;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.chat.TranslatableComponent;

public class Enchantment {
    private final String descriptionId;

    public Enchantment(String descriptionId) { this.descriptionId = descriptionId; }

    public String getDescriptionId() { return descriptionId; }

    /** getFullname: "<name> <level numeral>". */
    public MutableComponent m_44700_(int level) {
        // Unlike the game, this always appends the level and never colours the name.
        MutableComponent c = new TranslatableComponent(descriptionId);
        c.m_7360_().add(new TextComponent(" "));
        c.m_7360_().add(new TranslatableComponent("enchantment.level." + level));
        return c;
    }

    @Override public String toString() { return descriptionId; }
}
