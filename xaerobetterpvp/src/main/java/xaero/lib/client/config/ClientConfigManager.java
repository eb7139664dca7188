package xaero.lib.client.config;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xaero.lib.common.config.option.ConfigOption;
import xaero.lib.common.config.option.ConfigOptionManager;

/**
 * Keeps a value per option id for the registered options and saves them to a file of "id=value" lines.
 */
public class ClientConfigManager {

    private final ConfigOptionManager options;
    private final Path file;
    private final Map<String, Object> values = new HashMap<>();

    public ClientConfigManager(ConfigOptionManager options, Path file) {
        this.options = options;
        this.file = file;
    }

    public ConfigOptionManager getOptions() {
        return options;
    }

    /**
     * @return the value in force: the one set, else the option's default
     */
    @SuppressWarnings("unchecked")
    public <T> T getEffective(ConfigOption<T> option) {
        Object value = values.get(option.getId());
        return value != null ? (T) value : option.getDefaultValue();
    }

    public <T> void set(ConfigOption<T> option, T value) {
        values.put(option.getId(), value);
    }

    /**
     * Reads the saved values; a missing file keeps the defaults, and a value that is unknown, out of
     * bounds or refused by its validator gives way to the default.
     */
    public void load() throws IOException {
        values.clear();
        if (!Files.exists(file))
            return;
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            int split = line.indexOf('=');
            ConfigOption<?> option = split < 0 ? null : options.get(line.substring(0, split).trim());
            if (option != null)
                loadValue(option, line.substring(split + 1).trim());
        }
    }

    private <T> void loadValue(ConfigOption<T> option, String text) {
        T value = option.parse(text);
        if (option.isValid(value))
            values.put(option.getId(), value);
    }

    public void save() throws IOException {
        List<String> lines = new ArrayList<>();
        for (ConfigOption<?> option : options.getAll())
            lines.add(option.getId() + "=" + getEffective(option));
        Files.createDirectories(file.getParent());
        Files.write(file, lines, StandardCharsets.UTF_8);
    }
}
