package xaero.lib.client.gui.config.context;

import xaero.lib.client.config.ClientConfigManager;
import xaero.lib.client.config.ClientConfigs;

/**
 * Which config a settings screen edits.
 */
public interface IEditConfigScreenContext {

    ClientConfigManager getConfigManager(ClientConfigs configs);

}
