// Stand-in of the support for other server mods: none of them is present here.
package xaero.common.server.mods;

public class SupportServerMods {
}
