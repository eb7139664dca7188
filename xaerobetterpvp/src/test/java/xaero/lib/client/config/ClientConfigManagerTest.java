/*
 * Checks that loading a config file replaces in-memory values, and that a stored value refused by
 * the option's validator, or an absent file, leaves the option at its default.
 */
package xaero.lib.client.config;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import xaero.lib.common.config.option.ConfigOption;
import xaero.lib.common.config.option.ConfigOptionManager;
import xaero.lib.common.config.option.RangeConfigOption;

class ClientConfigManagerTest {

    @TempDir
    Path dir;

    @Test
    void aValueItsValidatorRefusesOrAMissingFileGivesTheDefault() throws Exception {
        List<ConfigOption<?>> all = new ArrayList<>();
        RangeConfigOption even = RangeConfigOption.Builder.begin().setId("even").setDefaultValue(2).setMinIndex(0).setMaxIndex(10)
                .setValidator(value -> value % 2 == 0).build(all);
        ConfigOptionManager options = new ConfigOptionManager();
        options.register(even);
        Path file = dir.resolve("config/test.txt");
        ClientConfigManager config = new ClientConfigManager(options, file);
        config.set(even, 4);
        config.save();
        config.set(even, 6);
        // Loading overwrites the unsaved 6 with the saved 4.
        config.load();
        assertEquals(4, config.getEffective(even));

        Files.write(file, List.of("even=3"));
        config.load();
        // 3 lies in the 0 to 10 range but is odd, so the validator refuses it and the default 2
        // applies.
        assertEquals(2, config.getEffective(even));

        config.set(even, 6);
        Files.delete(file);
        // Without a file, load resets to the default 2 rather than keeping the set 6.
        config.load();
        assertEquals(2, config.getEffective(even));
    }
}
