// Stand-in of the minimap's block shape cache (the minimap is not rebuilt): a type only.
package xaero.common.cache;

public class BlockStateShortShapeCache {
}
