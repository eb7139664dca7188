/*
 * Builds the client tooltip components for an item stack, using a Screen instance and the screen
 * size passed to it.
 */
package xaero.hud.pvp.module.tooltip;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.world.item.ItemStack;

public interface IItemTooltipHelper {

	List<ClientTooltipComponent> getTooltipLines(Minecraft mc, ItemStack stack, int screenWidth, int screenHeight, Screen screenInstance);
	
}
