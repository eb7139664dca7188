// Host stand-in of Forge's ForgeHooksClient: turns tooltip text lines (and an image part) into client tooltip components.
package net.minecraftforge.client;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTextTooltip;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;

public class ForgeHooksClient {
    /**
     * Unlike Forge, this posts no gather event and wraps no lines, and it ignores position, screen
     * size and both fonts.
     */
    public static List<ClientTooltipComponent> gatherTooltipComponents(ItemStack stack, List<? extends FormattedText> textElements,
            Optional<TooltipComponent> itemComponent, int mouseX, int screenWidth, int screenHeight, Font forcedFont, Font fallbackFont) {
        List<ClientTooltipComponent> out = new ArrayList<>();
        for (FormattedText t : textElements) out.add(new ClientTextTooltip(t));
        itemComponent.ifPresent(image -> out.add(Math.min(1, out.size()), new ClientTooltipComponent() {
            @Override public int m_142069_(Font font) { return 0; }

            @Override public String toString() { return "<image>"; }
        }));
        return out;
    }
}
