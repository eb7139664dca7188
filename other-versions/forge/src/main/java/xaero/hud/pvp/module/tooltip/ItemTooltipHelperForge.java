/*
 * Builds the drawable tooltip for an item stack on Forge by gathering the item's text lines and
 * its optional tooltip image, then handing both to Forge's tooltip hook.
 */
package xaero.hud.pvp.module.tooltip;

import java.util.List;
import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.ForgeHooksClient;

public class ItemTooltipHelperForge implements IItemTooltipHelper {

	@Override
	public List<ClientTooltipComponent> getTooltipLines(Minecraft mc, ItemStack itemStack, int width, int height) {
		List<Component> textTooltip = Screen.getTooltipFromItem(mc, itemStack);
		Optional<TooltipComponent> imageTooltip = itemStack.getTooltipImage();
		// Forge's hook merges the text lines and the optional image into one list of client
		// components; width and height are passed through unchanged from the caller.
		List<ClientTooltipComponent> tooltipLines = ForgeHooksClient.gatherTooltipComponents(itemStack, textTooltip, imageTooltip, -8, width, height, mc.font);
		return tooltipLines;
	}

}
