// Host stand-in of the game's ItemRenderer: item icons and their count text go to the draw log.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.DrawLog;
import net.minecraft.world.item.ItemStack;

public class ItemRenderer {
    /** blitOffset */
    public float f_115093_;

    /** renderAndDecorateItem */
    public void m_115203_(ItemStack stack, int x, int y) {
        if (!stack.m_41619_()) DrawLog.draw("item " + stack.m_41720_().getRegistryName() + " x=" + x + " y=" + y);
    }

    /** renderGuiItemDecorations: the count text (null = the stack's count when above 1) */
    public void m_115174_(Font font, ItemStack stack, int x, int y, String text) {
        if (stack.m_41619_()) return;
        if (text == null) text = stack.m_41613_() > 1 ? String.valueOf(stack.m_41613_()) : "";
        if (!text.isEmpty()) DrawLog.draw("itemdecor " + stack.m_41720_().getRegistryName() + " x=" + x + " y=" + y + " \"" + text + "\"");
    }
}
