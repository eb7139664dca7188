// Host stand-in of the game's MutableComponent: a component whose style can be changed.
package net.minecraft.network.chat;

import java.util.function.UnaryOperator;

import net.minecraft.ChatFormatting;

public interface MutableComponent extends Component {
    /** withStyle(ChatFormatting) */
    MutableComponent m_130940_(ChatFormatting format);

    /** withStyle(UnaryOperator) */
    MutableComponent m_130938_(UnaryOperator<Style> op);

    /** withStyle(Style) */
    MutableComponent m_130948_(Style style);
}
