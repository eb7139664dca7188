// Host stand-in of the game's Component: text with a style and sibling components.
package net.minecraft.network.chat;

import java.util.List;

public interface Component extends FormattedText {
    /** getSiblings (mutable) */
    List<Component> m_7360_();

    /** copy */
    MutableComponent m_6881_();

    /** getStyle */
    Style m_7383_();
}
