/*
 * Shows the tooltip of the current stack for a set time after it changes, and for as long as a
 * GuiEditMode screen is open. The change time is kept in the session. The session's reusable
 * screen instance is updated and passed to the tooltip method, which is called through reflection
 * with lines from the session's tooltip helper.
 */
package xaero.hud.pvp.module.tooltip;

import java.lang.reflect.Method;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_308;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_5684;
import net.minecraft.class_8000;

import xaero.common.gui.GuiEditMode;
import xaero.hud.render.module.IModuleRenderer;
import xaero.hud.render.module.ModuleRenderContext;
import xaero.lib.common.reflection.util.ReflectionUtils;

public class ItemTooltipRenderer implements IModuleRenderer<ItemTooltipSession> {

	/**
	 * The method is looked up once, when the class loads, under several alternative names plus its
	 * descriptor and parameter types.
	 */
	public static final Method METHOD_renderTooltipInternal = ReflectionUtils.getMethodReflection(class_332.class,
			"renderTooltipInternal", "method_51435", "(Lnet/minecraft/class_327;Ljava/util/List;IILnet/minecraft/class_8000;Lnet/minecraft/class_2960;)V", "m_280497_", new Class[]{class_327.class, List.class, int.class, int.class, class_8000.class, class_2960.class});

	@Override
	public void render(ItemTooltipSession session, ModuleRenderContext c, class_332 guiGraphics, float partialTicks) {
		class_310 mc = class_310.method_1551();
		
		class_1799 currentStack = mc.field_1724.method_31548().method_7391();
		// Stacks are compared by reference, so any new stack object restarts the timer. Because
		// this runs before the null check, a change to null is also recorded.
		if(currentStack != session.getPreviousStack()) {
			session.setItemSwitchTime(System.currentTimeMillis());
			session.setPreviousStack(currentStack);
		}
		if(currentStack == null)
			return;
		if(currentStack.method_7960())
			return;

		// For example, an itemTooltipTime of 1.5 allows 1500 ms after a switch.
		if(!(mc.field_1755 instanceof GuiEditMode) && System.currentTimeMillis() - session.getItemSwitchTime() > (int) (session.getItemTooltipTime() * 1000.0))
			return;

		TooltipScreenInstance screenInstance = session.getScreenInstance();
		// The screen instance is passed as the class_8000 argument below, so its fields and size
		// must be set before the call.
		screenInstance.setNecessaryFields(mc, session.isCentered(), c.flippedHorizontally, c.flippedVertically);
		screenInstance.field_22789 = c.screenWidth;
		screenInstance.field_22790 = c.screenHeight;
		List<class_5684> textLines = session.getTooltipHelper().getTooltipLines(mc, currentStack, c.screenWidth, c.screenHeight);
		
		// If there are fewer lines than the minimum, nothing is drawn this frame.
		if(textLines.size() >= session.getItemTooltipMinLines()) {

			int border = 5;
			int renderX = c.x + border;
			int renderY = c.y + border;
			int renderW = c.w - 2*border;
			int renderH = c.h - 2*border;
			
			// With c.x=0 and c.w=110, renderW is 100 and the centred renderX is 5+50-3=52. The +3
			// offset below then gives 55, the box centre.
			if(session.isCentered())
				renderX += (renderW / 2) - 3;
			else if(c.flippedHorizontally)
				renderX += renderW - 7;
			if (c.flippedVertically) {
				renderY += (renderH - 8);
			}

			int renderXWithOffset = renderX + 3;
			int renderYWithOffset = renderY + 4;
			// The final class_2960 argument is passed as null.
			ReflectionUtils.getReflectMethodValue(guiGraphics, METHOD_renderTooltipInternal, mc.field_1772, textLines, renderXWithOffset, renderYWithOffset, screenInstance, null);

			class_308.method_24211();
		}
	}
}
