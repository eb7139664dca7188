package xaero.hud.controls.key;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.client.ClientRegistry;

import xaero.hud.controls.key.function.KeyMappingFunction;

/**
 * The mod's key mappings, registered with the game, each running its function from its state every tick.
 */
public class KeyMappingFunctionManager {

    private final Map<KeyMapping, KeyMappingFunction> functions = new LinkedHashMap<>();

    public void register(KeyMapping keyMapping, KeyMappingFunction function) {
        ClientRegistry.registerKeyBinding(keyMapping);
        functions.put(keyMapping, function);
    }

    public Map<KeyMapping, KeyMappingFunction> getFunctions() {
        return functions;
    }

    public void tick() {
        functions.forEach((keyMapping, function) -> function.tick(keyMapping.m_90857_()));
    }
}
