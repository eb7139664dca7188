/*
 * Builds an item's tooltip through Forge. It takes the text lines from the given screen and the
 * stack's optional image component and hands both to ForgeHooksClient.gatherTooltipComponents
 * along with the screen size. That call merges them into the component list that
 * ItemTooltipRenderer draws.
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
	public List<ClientTooltipComponent> getTooltipLines(Minecraft mc, ItemStack stack, int screenWidth, int screenHeight, Screen screenInstance) {
		List<Component> textTooltip = screenInstance.m_96555_(stack);
		Optional<TooltipComponent> imageTooltip = stack.m_150921_();
		// The font comes from the client, and the screen argument passed to Forge is null.
		return ForgeHooksClient.gatherTooltipComponents(stack, textTooltip, imageTooltip, -8, screenWidth, screenHeight, null, mc.f_91062_);
	}

}
