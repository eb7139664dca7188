// Stand-in of the minimap's map writer (the minimap is not rebuilt): a type only.
package xaero.common.minimap.write;

public class MinimapWriter {
}
