// Host stand-in of the game's MobEffect: a status effect kind with its id.
package net.minecraft.world.effect;

import net.minecraft.resources.ResourceLocation;

public class MobEffect {
    private final ResourceLocation id;

    public MobEffect(ResourceLocation id) { this.id = id; }

    /** The effect's id (Forge's registry name). */
    public ResourceLocation getRegistryName() { return id; }

    /** getDescriptionId: "effect.<ns>.<path>" */
    public String m_19481_() { return "effect." + id.getNamespace() + "." + id.getPath(); }

    @Override public String toString() { return id.toString(); }
}
