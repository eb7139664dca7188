/*
 * Draws a HUD module that shows the local player's worn armor, the held items and, when archery is
 * on and a bow hand is found, the arrow stack with a total arrow count. render resets the
 * per-frame label counters, then picks one of two layouts. The classic layout is a single column
 * at a corner of the module. The centered layout splits the armor to the left and right of the
 * module's center and puts the held items at the screen edges or 94 px beside that center. Every
 * item goes through renderItemWithInfo, which builds its text from cached component arrays, and
 * then renderItemWithLabels draws the text, the icon and the count.
 */
package xaero.hud.pvp.module.armor;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import xaero.hud.minimap.common.config.MinimapConfigConstants;
import xaero.hud.render.module.IModuleRenderer;
import xaero.hud.render.module.ModuleRenderContext;

public class ArmorStatusRenderer implements IModuleRenderer<ArmorStatusSession>{

	/**
	 * Vertical step in pixels between rows; empty armor slots still use a row so the layout stays
	 * fixed.
	 */
	public static final int LINE_HEIGHT = 19;
	/**
	 * Each of these four counters picks the next slot in its cached component array, so every
	 * label drawn in one frame gets its own entry.
	 */
	private int restoresLabelIndex;
	private int durabilityLabelIndex;
	private int labelCountLabelIndex;
	private int enchantsLabelIndex;
	/**
	 * Set when the offhand display option produced a stack this frame; the session is told after
	 * drawing.
	 */
	private boolean renderedOffhand;
	private final ArmorStatusInventoryHelper inventoryHelper;
	
	public ArmorStatusRenderer() {
		this.inventoryHelper = new ArmorStatusInventoryHelper();
	}
	
	@Override
	public void render(ArmorStatusSession session, ModuleRenderContext context, PoseStack matrixStack, float partialTicks) {
		RenderSystem.m_69482_();
		// The counters restart at zero every frame; without this they would keep growing across
		// frames and run past the cached arrays.
		this.durabilityLabelIndex = 0;
		this.labelCountLabelIndex = 0;
		this.restoresLabelIndex = 0;
		this.enchantsLabelIndex = 0;
		this.renderedOffhand = false;
		if(!session.isCentered())
			this.renderClassic(session, matrixStack, context);
		else 
			this.renderCentered(session, matrixStack, context);
		if(this.renderedOffhand)
			session.onOffhandItemRender();
		RenderSystem.m_69465_();
	}

	private void renderClassic(ArmorStatusSession session, PoseStack matrixStack, ModuleRenderContext context) {
		Minecraft mc = Minecraft.m_91087_();
		// Anchors 3 px inside the left edge, or 3 px inside the right edge when flipped
		// horizontally; renderItemWithLabels then moves a flipped icon 16 px left of this x.
		int iconX = context.x + (context.flippedHorizontally ? context.w - 3 : 3);
		int iconY = context.y + 3;
		
		// Armor comes before the held items normally and after them when flipped vertically, so
		// the armor block stays at the edge the module grows from.
		if(!context.flippedVertically)
			iconY = this.renderClassicArmor(iconX, iconY, mc.f_91074_, session, matrixStack, context);
		iconY = this.renderClassicHeldItems(iconX, iconY, mc.f_91074_, session, matrixStack, context);
		if(context.flippedVertically)
			iconY = this.renderClassicArmor(iconX, iconY, mc.f_91074_, session, matrixStack, context);
	}

	private int renderClassicHeldItems(int iconX, int iconY, LocalPlayer player, ArmorStatusSession session, PoseStack matrixStack, ModuleRenderContext context) {
		EquipmentSlot bowHand = this.inventoryHelper.getBowHand(player);
		ItemStack arrows = bowHand == null || !session.getArchery() ? null : this.inventoryHelper.getArrowStack(player);
		ItemStack off = session.getDisplayOffHand() ? player.m_6844_(EquipmentSlot.OFFHAND) : null;
		ItemStack main = session.getDisplayMainHand() ? player.m_150109_().m_36056_() : null;
		
		if(off != null)
			this.renderedOffhand = true;
		
		// Identity check: if the arrow stack is the very offhand or main stack, it is drawn once,
		// as arrows with the count label.
		if(off == arrows)
			off = null;
		if(main == arrows)
			main = null;
		
		if(context.flippedVertically) {
			int totalHeldItems = 0;
			if(off != null) totalHeldItems++;
			if(main != null) totalHeldItems++;
			if(arrows != null) totalHeldItems++;
			
			// Pads the top with empty rows so the block keeps three held-item rows at the bottom;
			// with only a main-hand item, totalHeldItems is 1 and iconY moves down by 38.
			iconY += LINE_HEIGHT * (3 - totalHeldItems);
		}
		
		Component arrowLabel = arrows == null ? null : this.getArrowCountLabel(arrows, player);
		
		// Order is offhand, main, arrows normally and arrows, main, offhand when flipped
		// vertically; in both cases only the offhand gets withSize and keepNormalCount, and the
		// arrows get the count label.
		ItemStack first = context.flippedVertically ? arrows : off;
		Component firstLabel = context.flippedVertically ? arrowLabel : null;
		if (first != null) {
			this.renderItemWithInfo(session, matrixStack, first, firstLabel, iconX, iconY, context.flippedHorizontally, !context.flippedVertically, !context.flippedVertically);
			iconY += LINE_HEIGHT;
		}
		if(main != null) {
			this.renderItemWithInfo(session, matrixStack, main, null, iconX, iconY, context.flippedHorizontally, true, false);
			iconY += LINE_HEIGHT;
		}
		ItemStack last = context.flippedVertically ? off : arrows;
		Component lastLabel = context.flippedVertically ? null : arrowLabel;
		if (last != null) {
			this.renderItemWithInfo(session, matrixStack, last, lastLabel, iconX, iconY, context.flippedHorizontally, context.flippedVertically, context.flippedVertically);
			iconY += LINE_HEIGHT;
		}
		return iconY;
	}

	private int renderClassicArmor(int iconX, int iconY, LocalPlayer player, ArmorStatusSession session, PoseStack matrixStack, ModuleRenderContext context) {
		// Walks the armor list from index 3 down to 0, so index 3 is always the first row drawn.
		for(int i = 3; i >= 0; i--) {
			ItemStack itemStack = player.m_150109_().f_35975_.get(i);
			if(!itemStack.m_41619_())
				this.renderItemWithInfo(session, matrixStack, itemStack, null, iconX, iconY, context.flippedHorizontally, true, false);
			iconY += LINE_HEIGHT;
		}
		return iconY;
	}
	
	private void renderCentered(ArmorStatusSession session, PoseStack matrixStack, ModuleRenderContext context) {
		Minecraft mc = Minecraft.m_91087_();
		Inventory inventory = mc.f_91074_.m_150109_();
		
		int leftArmorSlotStart = (context.flippedHorizontally ? 0 : 2);
		int rightArmorSlotStart = (context.flippedHorizontally ? 2 : 0);
		int armorStartLine = (context.flippedVertically ? 1 : 0);
		int armorStepDirection = (context.flippedVertically ? -1 : 1);
		for(int slot = leftArmorSlotStart; slot < leftArmorSlotStart + 2; slot++) {
			int line = armorStartLine + armorStepDirection * (slot - leftArmorSlotStart); 
			// Left column items are drawn flipped so their labels extend away from the center.
			this.renderItemWithInfo(session, matrixStack, inventory.f_35975_.get(slot), null, context.x + context.w / 2 - 94, context.y + 3 + LINE_HEIGHT * line, true, true, false);
		}
		for(int slot = rightArmorSlotStart; slot < rightArmorSlotStart + 2; slot++) {
			int line = armorStartLine + armorStepDirection * (slot - rightArmorSlotStart); 
			this.renderItemWithInfo(session, matrixStack, inventory.f_35975_.get(slot), null, context.x + context.w / 2 + 94, context.y + 3 + LINE_HEIGHT * line, false, true, false);
		}
		
		EquipmentSlot bowHand = this.inventoryHelper.getBowHand(mc.f_91074_);
		ItemStack arrows = bowHand == null || !session.getArchery() ? null : this.inventoryHelper.getArrowStack(mc.f_91074_);
		ItemStack off = session.getDisplayOffHand() ? mc.f_91074_.m_6844_(EquipmentSlot.OFFHAND) : null;
		ItemStack main = session.getDisplayMainHand() ? inventory.m_36056_() : null;
		
		if(off != null)
			this.renderedOffhand = true;
		
		if(off == arrows)
			off = null;
		if(main == arrows)
			main = null;
		
		boolean mainOnLeft = mc.f_91066_.f_92127_ == HumanoidArm.LEFT;
		int iconY;
		// If the module's vertical middle is below the screen's middle, the held row goes one line
		// above the module; otherwise it goes right below the module's bottom edge.
		if(context.y + context.h / 2 > context.screenHeight / 2)
			iconY = context.y + 3 - LINE_HEIGHT;
		else
			iconY = context.y + context.h;
		int heldItemsCenteredPosition = session.getHeldItemsCenteredPosition();
		// A value of 0 pins the held items 3 px from the screen edges; any other value places them
		// 94 px to either side of the module's center, with the main hand on the side given by the
		// HumanoidArm.LEFT test.
		if(heldItemsCenteredPosition == 0) {
			if (off != null)
				this.renderItemWithInfo(session, matrixStack, off, null, mainOnLeft ? context.screenWidth - 3 : 3, iconY, mainOnLeft, true, true);
			if (main != null)
				this.renderItemWithInfo(session, matrixStack, main, null, mainOnLeft ? 3 : context.screenWidth - 3, iconY, !mainOnLeft, true, false);
		} else {
			if(off != null)
				this.renderItemWithInfo(session, matrixStack, off, null, context.x + context.w / 2 + (mainOnLeft ? 94 : -94), iconY, !mainOnLeft, true, true);
			if (main != null)
				this.renderItemWithInfo(session, matrixStack, main, null, context.x + context.w / 2 + (mainOnLeft ? -94 : 94), iconY, mainOnLeft, true, false);
		}
		if(arrows == null)
			return;
		
		int arrowY;
		// The arrows sit one more row farther from the module than the held items.
		if(context.y + context.h / 2 > context.screenHeight / 2)
			arrowY = iconY - LINE_HEIGHT;
		else
			arrowY = iconY + LINE_HEIGHT;
		
		//arrows go on the side of the hand holding the bow
		boolean onTheRight = ((bowHand == EquipmentSlot.MAINHAND) && !mainOnLeft) || ((bowHand == EquipmentSlot.OFFHAND) && mainOnLeft);
		
		Component arrowLabel = this.getArrowCountLabel(arrows, mc.f_91074_);
		if(heldItemsCenteredPosition == 0) {
			this.renderItemWithInfo(session, matrixStack, arrows, arrowLabel, onTheRight ? context.screenWidth - 3 : 3, arrowY, onTheRight, false, false);
		} else {
			this.renderItemWithInfo(session, matrixStack, arrows, arrowLabel, context.x + context.w / 2 + (onTheRight ? 94 : -94), arrowY, !onTheRight, false, false);
		}
	}
	
	public void renderItemWithInfo(ArmorStatusSession session, PoseStack matrixStack, ItemStack stack, Component customLabel, int x, int y, boolean flipped, boolean withSize, boolean keepNormalCount) {
		if(stack == null || stack.m_41720_() == Items.f_41852_)
			return;
		boolean enchanted = stack.m_41793_();
		boolean fullCount = session.getShowFullCount();
		boolean enchants = session.getShowEnchants();
		
		Component label = customLabel;
		if(label == null)
			label = this.getDamageLabel(stack, session, withSize && fullCount && keepNormalCount && stack.m_41613_() > 1, flipped);
		Component enchantsLabel = null;
		if(enchants)
			enchantsLabel = getEnchantsLabel(enchanted ? stack.m_41785_() : null, session.getEnchantsColor());
		this.renderItemWithLabels(matrixStack, stack, label, enchantsLabel, x, y, flipped, withSize, fullCount);
	}
	
	public void renderItemWithLabels(PoseStack matrixStack, ItemStack stack, Component label1, Component label2, int x, int y, boolean flipped, boolean withSize, boolean fullCount) {
		Minecraft mc = Minecraft.m_91087_();
		if(stack == null || stack.m_41619_())
			return;
		int iconX = x - (flipped ? 16 : 0);
		int iconY = y;
		
		// An unflipped label starts 19 px right of the icon (16 px icon plus a 3 px gap). A
		// flipped label ends 3 px left of it; for a label 40 px wide, label1X is iconX - 43.
		int label1X = iconX + (flipped ? (-3 - mc.f_91062_.m_92852_(label1)) : 19);
		int label1Y = iconY;
		GuiComponent.m_93243_(matrixStack, mc.f_91062_, label1, label1X, label1Y, 16777215);
		if(label2 != null) {
			int label2X = iconX + (flipped ? (-3 - mc.f_91062_.m_92852_(label2)) : 19);
			// The second line is placed 9 px below the first.
			int label2Y = iconY + 9;
			GuiComponent.m_93243_(matrixStack, mc.f_91062_, label2, label2X, label2Y, 16777215);
		}
		
		//render the item icon with the Z offset lowered by 100, then restore it
		mc.m_91291_().f_115093_ -= 100.0F;
		// The Z offset field lives on the shared item renderer, so it is put back right after the
		// icon to leave later draws unshifted.
		mc.m_91291_().m_115203_(stack, iconX, iconY);
		mc.m_91291_().f_115093_ += 100.0F;
		
		int size = 1;
		if(withSize)
			size = fullCount ? this.inventoryHelper.getFullItemCount(stack.m_41720_(), mc.f_91074_) : stack.m_41613_();

		String sizeString = size + "";
		// Counts of 1 or less give an empty string, so no number is drawn; withSize false always
		// gives size 1.
		if(size <= 1)
			sizeString = "";
		//render size text
		mc.m_91291_().m_115174_(mc.f_91062_, stack, iconX, iconY, sizeString);
	}
	
	public Component getDamageLabel(ItemStack stack, ArmorStatusSession session, boolean includeCount, boolean flipped) {
		Component result = null;

		// Food that restores a positive amount wins and is shown halved, so 6 becomes 3.0.
		// Otherwise, when m_41776_ returns a positive value, a durability label is built from it
		// and m_41773_. Otherwise the stack's own m_41786_ component is used.
		if(stack.m_41720_().m_41472_()) {
			FoodProperties food = stack.m_41720_().m_41473_();
			if(food != null && food.m_38744_() > 0) {
				// Post-increment uses the current slot and moves the counter on, so a frame must
				// not draw more labels of one kind than the array holds.
				result = ArmorStatusCachedComponents.FOOD_RESTORES[restoresLabelIndex++].get(food.m_38744_() / 2.0);
			}
		}
		if(result == null && stack.m_41776_() > 0)
			result = ArmorStatusCachedComponents.DURABILITY[durabilityLabelIndex++].get(session.getDurabilityType(), stack.m_41776_(), stack.m_41773_());
		if(result == null)  result = stack.m_41786_();
		
		if(includeCount) {
			result = ArmorStatusCachedComponents.LABEL_WITH_COUNT[labelCountLabelIndex++].get(result, stack.m_41613_(), flipped);
		}
		return result;
	}
	
	private Component getEnchantsLabel(ListTag enchants, int enchantColor) {
		if(enchants == null)
			return null;
		// enchantColor is an index into MinimapConfigConstants.COLORS, so it must lie within that
		// array.
		int color = MinimapConfigConstants.COLORS[enchantColor];
		return ArmorStatusCachedComponents.ENCHANTS[enchantsLabelIndex++].get(enchants, color);
	}
	
	public Component getArrowCountLabel(ItemStack used, LocalPlayer player) {
		int count = 0;
		// Sums every arrow stack in the f_35974_ list plus the offhand. With 32 in the used stack
		// and 64 more in the list, the label gets 32 and 96.
		for(ItemStack stack : player.m_150109_().f_35974_) {
			if(this.inventoryHelper.isArrows(stack))
				count += stack.m_41613_();
		}
		ItemStack offhand = player.m_6844_(EquipmentSlot.OFFHAND);
		if(this.inventoryHelper.isArrows(offhand))
			count += offhand.m_41613_();
		return ArmorStatusCachedComponents.ARROW_COUNT.get(used.m_41613_(), count);
	}
}
