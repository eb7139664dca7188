/*
 * Keeps options by id in a LinkedHashMap, so getAll iterates in the order of first registration.
 */
package xaero.lib.common.config.option;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The registered options, by id, in registration order.
 */
public class ConfigOptionManager {

    private final Map<String, ConfigOption<?>> options = new LinkedHashMap<>();

    public void register(ConfigOption<?> option) {
        // An option with an id already present replaces the earlier one but keeps its position in
        // the order.
        options.put(option.getId(), option);
    }

    public ConfigOption<?> get(String id) {
        return options.get(id);
    }

    public Collection<ConfigOption<?>> getAll() {
        return options.values();
    }
}
