package xaero.lib.client.config;

import java.io.File;
import java.io.IOException;

import xaero.lib.common.config.option.ConfigOptionManager;

/**
 * The mod's client configs: the profiled options (per profile; this version has one profile) and the
 * primary options, each with its own file under the game's config folder.
 */
public class ClientConfigs {

    private final ConfigOptionManager profiledOptions = new ConfigOptionManager();
    private final ConfigOptionManager primaryOptions = new ConfigOptionManager();
    private final ClientConfigManager clientConfigManager;
    private final ClientConfigManager primaryClientConfigManager;

    public ClientConfigs(File configFolder, String modId) {
        clientConfigManager = new ClientConfigManager(profiledOptions, new File(configFolder, modId + "-profile.txt").toPath());
        primaryClientConfigManager = new ClientConfigManager(primaryOptions, new File(configFolder, modId + "-primary.txt").toPath());
    }

    public ConfigOptionManager getProfiledOptions() {
        return profiledOptions;
    }

    public ConfigOptionManager getPrimaryOptions() {
        return primaryOptions;
    }

    public ClientConfigManager getClientConfigManager() {
        return clientConfigManager;
    }

    public ClientConfigManager getPrimaryClientConfigManager() {
        return primaryClientConfigManager;
    }

    public void load() throws IOException {
        clientConfigManager.load();
        primaryClientConfigManager.load();
    }
}
