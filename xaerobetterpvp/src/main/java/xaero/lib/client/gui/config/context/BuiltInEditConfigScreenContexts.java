/*
 * Makes settings screens edit the configs' client config manager.
 */
package xaero.lib.client.gui.config.context;

public class BuiltInEditConfigScreenContexts {

    public static final IEditConfigScreenContext CLIENT = configs -> configs.getClientConfigManager();

}
