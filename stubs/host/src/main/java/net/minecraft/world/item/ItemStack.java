// Host stand-in of the game's ItemStack: item, count, damage, enchantment tags, hover name and tooltip lines.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Registry;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.enchantment.Enchantment;

public final class ItemStack {
    /** EMPTY */
    public static final ItemStack f_41583_ = new ItemStack(Items.f_41852_, 0);

    private final Item item;
    private int count, damage;
    private final ListTag enchantments = new ListTag();

    public ItemStack(Item item, int count) { this.item = item == null ? Items.f_41852_ : item; this.count = count; }

    public ItemStack(Item item) { this(item, 1); }

    /** isEmpty: EMPTY, air or a count of 0 or less. */
    public boolean m_41619_() { return this == f_41583_ || item == Items.f_41852_ || count <= 0; }

    /** getItem (AIR when empty) */
    public Item m_41720_() { return m_41619_() ? Items.f_41852_ : item; }

    /** getCount */
    public int m_41613_() { return m_41619_() ? 0 : count; }

    public void setCount(int count) { if (this != f_41583_) this.count = count; }

    /** getMaxDamage, getDamageValue */
    public int m_41776_() { return item.getMaxDamage(); }
    public int m_41773_() { return damage; }

    public void setDamageValue(int damage) { if (this != f_41583_) this.damage = Math.max(0, damage); }

    /** Adds {id:"<enchantment id>", lvl:<level>} to the enchantment list. */
    public void enchant(Enchantment enchantment, int level) {
        if (this == f_41583_) return;
        ResourceLocation id = Registry.f_122825_.getKey(enchantment);
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("id", String.valueOf(id));
        tag.m_128376_("lvl", (short) level);
        enchantments.add(tag);
    }

    /** isEnchanted, getEnchantmentTags */
    public boolean m_41793_() { return !enchantments.isEmpty(); }
    public ListTag m_41785_() { return enchantments; }

    /** getHoverName */
    public Component m_41786_() { return new TranslatableComponent(m_41720_().getDescriptionId()); }

    /** The hover name, then each enchantment's full name. */
    public List<Component> getTooltipLines() {
        List<Component> lines = new ArrayList<>();
        lines.add(m_41786_());
        for (int i = 0; i < enchantments.size(); i++) {
            CompoundTag t = enchantments.m_128728_(i);
            Enchantment e = Registry.f_122825_.m_7745_(ResourceLocation.m_135820_(t.m_128461_("id")));
            if (e != null) lines.add(e.m_44700_(t.m_128448_("lvl")).m_130940_(ChatFormatting.GRAY));
        }
        return lines;
    }

    /** getTooltipImage: no item here has one. */
    public Optional<TooltipComponent> m_150921_() { return Optional.empty(); }

    @Override public String toString() { return m_41613_() + " " + m_41720_(); }
}
