// Stand-in of the minimap's highlighter registry (the minimap is not rebuilt): a type only.
package xaero.common.minimap.highlight;

public class HighlighterRegistry {
}
