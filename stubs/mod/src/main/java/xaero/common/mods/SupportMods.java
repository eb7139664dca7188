// Stand-in of the support for other client mods: none of them is present here.
package xaero.common.mods;

public class SupportMods {
}
