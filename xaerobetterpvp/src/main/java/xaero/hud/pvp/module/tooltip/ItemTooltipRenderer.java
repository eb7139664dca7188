/*
 * Shows the held item's tooltip inside the module area for a limited time after the stack changes.
 * It draws through the private renderTooltipInternal method of a reused TooltipScreenInstance. The
 * tooltip is anchored to the left, the centre or the right edge by overwriting that screen's width
 * and height fields before the call.
 */
package xaero.hud.pvp.module.tooltip;

import com.mojang.blaze3d.platform.Lighting;
import com.mojang.blaze3d.vertex.PoseStack;

import java.lang.reflect.Method;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.world.item.ItemStack;

import xaero.common.gui.GuiEditMode;
import xaero.hud.render.module.IModuleRenderer;
import xaero.hud.render.module.ModuleRenderContext;
import xaero.lib.common.reflection.util.ReflectionUtils;

public class ItemTooltipRenderer implements IModuleRenderer<ItemTooltipSession> {

	/**
	 * The method is looked up once, when the class loads, under several name forms with the given
	 * parameter types.
	 */
	public static final Method METHOD_renderTooltipInternal = ReflectionUtils.getMethodReflection(Screen.class,
			"renderTooltipInternal",
			"method_32633",
			"(Lnet/minecraft/class_4587;Ljava/util/List;II)V",
			"m_169383_",
			new Class<?>[]{PoseStack.class, List.class, int.class, int.class});
	
	@Override
	public void render(ItemTooltipSession session, ModuleRenderContext context, PoseStack matrixStack, float partialTicks) {
		Minecraft mc = Minecraft.m_91087_();
		ItemStack currentStack = mc.f_91074_.m_150109_().m_36056_();
		// This is a reference comparison, so any new stack object restarts the display timer, even
		// one for the same item.
		if (currentStack != session.getPreviousStack()) {
			session.setItemSwitchTime(System.currentTimeMillis());
			session.setPreviousStack(currentStack);
		}
		if (currentStack == null)
			return;
		if (currentStack.m_41619_())
			return;

		// In edit mode the tooltip is always shown. Otherwise it hides after getItemTooltipTime()
		// seconds: 1.5 gives 1500 ms.
		if (!(mc.f_91080_ instanceof GuiEditMode) && System.currentTimeMillis() - session.getItemSwitchTime() > (int) (session.getItemTooltipTime() * 1000.0D))
			return;
		TooltipScreenInstance screenInstance = session.getScreenInstance();
		screenInstance.setNecessaryFields(mc);
		int screenWidth = context.screenWidth;
		int screenHeight = context.screenHeight;
		List<ClientTooltipComponent> textLines = session.getTooltipHelper().getTooltipLines(mc, currentStack, context.screenWidth, context.screenHeight, screenInstance);
		// Lists shorter than getItemTooltipMinLines() are not drawn at all.
		if (textLines.size() >= session.getItemTooltipMinLines()) {
			final int border = 5;
			int renderX = context.x + border;
			int renderY = context.y + border;
			int renderW = context.w - 2 * border;
			int renderH = context.h - 2 * border;
			if(session.isCentered() || context.flippedHorizontally) {
				int tooltipTextWidth = 0;
				for (ClientTooltipComponent textLine : textLines) {
					int textLineWidth = textLine.m_142069_(mc.f_91062_);
					if (textLineWidth > tooltipTextWidth)
						tooltipTextWidth = textLineWidth;
				}

				// Adds 8 to the widest line's width to get the tooltip width used for centring or
				// right-aligning.
				int tooltipWidth = tooltipTextWidth + 8;
				if(session.isCentered())
					renderX += (renderW - tooltipWidth) / 2;
				else {
					// forcing the bg to expand to the right side by tricking the tooltip renderer
					screenWidth = renderX + renderW;
					renderX += renderW - tooltipWidth;
				}
			}
			if(context.flippedVertically) {
				// The height is 16 for a single line, plus 2 and then 10 for each further line.
				// Three lines, for example, give 38.
				int tooltipHeight = 16;
				if (textLines.size() > 1)
					tooltipHeight += 2 + (textLines.size() - 1) * 10;
				// forcing the bg to expand downwards by tricking the tooltip renderer
				screenHeight = renderY + renderH + 2;
				renderY += renderH - tooltipHeight;
			}
			// These must be set before the reflective call, since the width and height from the
			// flip branches take effect only through these fields.
			screenInstance.f_96543_ = screenWidth;
			screenInstance.f_96544_ = screenHeight;
			int renderXWithOffset = renderX - 8;
			int renderYWithOffset = renderY + 16;
			// Draws at the base position shifted by -8 in x and +16 in y.
			ReflectionUtils.getReflectMethodValue(screenInstance, METHOD_renderTooltipInternal, matrixStack, textLines, renderXWithOffset, renderYWithOffset);
			Lighting.m_84931_();
		}
	}

}
