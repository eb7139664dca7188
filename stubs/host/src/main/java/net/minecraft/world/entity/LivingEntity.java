// Host stand-in of the game's LivingEntity: health, attributes, absorption, effects, equipment and body/head rotation.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    /** yBodyRot, yHeadRot */
    public float f_20883_, f_20885_;
    private final Map<Attribute, AttributeInstance> attributes = new LinkedHashMap<>();
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> slots = new EnumMap<>(EquipmentSlot.class);
    private float health, absorption;

    protected LivingEntity(EntityType<?> type, Level level) {
        super(type, level);
        getAttribute(Attributes.f_22276_);
        getAttribute(Attributes.f_22284_);
        health = getMaxHealth();
    }

    /** The entity's instance of the attribute (created with the default value on first use). */
    public AttributeInstance getAttribute(Attribute a) { return attributes.computeIfAbsent(a, AttributeInstance::new); }

    /** getAttributeValue */
    public double m_21133_(Attribute a) { return getAttribute(a).getValue(); }

    public float getMaxHealth() { return (float) m_21133_(Attributes.f_22276_); }

    /** getHealth */
    public float m_21223_() { return health; }

    /** Sets the health, kept within 0..max health. */
    public void setHealth(float h) { health = Math.max(0, Math.min(h, getMaxHealth())); }

    /** getArmorValue */
    public int m_21230_() { return (int) Math.floor(m_21133_(Attributes.f_22284_)); }

    /** getAbsorptionAmount */
    public float m_6103_() { return absorption; }

    public void setAbsorptionAmount(float a) { absorption = Math.max(0, a); }

    /** Adds (or replaces) the effect of the instance's kind. */
    public boolean addEffect(MobEffectInstance e) { effects.put(e.m_19544_(), e); return true; }

    /** getActiveEffects: a read-only view, in the order added. */
    public Collection<MobEffectInstance> m_21220_() { return Collections.unmodifiableCollection(effects.values()); }

    /** getItemBySlot */
    public ItemStack m_6844_(EquipmentSlot slot) { return slots.getOrDefault(slot, ItemStack.f_41583_); }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { slots.put(slot, stack == null ? ItemStack.f_41583_ : stack); }

    /** getMainHandItem, getOffhandItem */
    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }
    public ItemStack m_21206_() { return m_6844_(EquipmentSlot.OFFHAND); }

    /** isPickable: living entities can be picked. */
    @Override public boolean m_6087_() { return true; }
}
