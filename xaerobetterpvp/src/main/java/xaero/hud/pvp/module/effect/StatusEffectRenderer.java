/*
 * Draws the player's active status effects as icons with level and duration text, either as one
 * centered row or as a stacked list. render resets the colour call and goes on only when there are
 * effects. renderEffects sorts a copy, moves the start to the bottom of the box when flipped
 * vertically, and advances the session's blink timer. It then hands off to renderCentered or
 * renderNormal. Layout reads and changes the shared ModuleRenderContext, and blink state lives in
 * the session so it lasts between frames.
 */
package xaero.hud.pvp.module.effect;

import com.google.common.collect.Ordering;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Collection;
import java.util.Iterator;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.MobEffectTextureManager;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffectUtil;

import xaero.hud.render.module.IModuleRenderer;
import xaero.hud.render.module.ModuleRenderContext;

public class StatusEffectRenderer implements IModuleRenderer<StatusEffectSession> {

	@Override
	public void render(StatusEffectSession session, ModuleRenderContext context, PoseStack matrixStack, float partialTicks) {
		Minecraft mc = Minecraft.m_91087_();
		RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
		if (!mc.f_91074_.m_21220_().isEmpty()) {
			renderEffects(session, matrixStack, context, mc);
			// Set back to all 1.0 afterwards because the last effect drawn may have left the last
			// value at 0.2.
			RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
		}
	}

	private void renderEffects(StatusEffectSession session, PoseStack matrixStack, ModuleRenderContext context, Minecraft mc) {
		// When flipped vertically the start moves down by h - 30 inside the box, so h 100 gives y
		// + 70, and renderNormal then steps rows upward from there; context.y is changed in place,
		// so the caller's context keeps the shifted value.
		if (context.flippedVertically)
			context.y += context.h - 30;
		Collection<MobEffectInstance> effects = mc.f_91074_.m_21220_();
		if (effects.isEmpty()) {
			return;
		}
		// Guava's sortedCopy returns a new list, so the player's own collection is not reordered;
		// it relies on MobEffectInstance having a natural order.
		effects = Ordering.natural().sortedCopy(effects);

		RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
		RenderSystem.m_69478_();

		// toggle the blink state every 500 ms
		if (session.isBlinkEnabled() && System.currentTimeMillis() - session.getLastBlink() > 500) {
			// The timestamp is stored before flipping, so the next toggle waits a full 500 ms;
			// with blinking off the flag is left as it is.
			session.setLastBlink(System.currentTimeMillis());
			session.setBlink(!session.getBlink());
		}

		if (session.isCentered())
			renderCentered(session, matrixStack, context, mc, effects);
		else
			renderNormal(session, matrixStack, context, mc, effects);
	}

	private void renderCentered(StatusEffectSession session, PoseStack matrixStack, ModuleRenderContext context, Minecraft mc, Collection<MobEffectInstance> effects) {
		MobEffectTextureManager textureManager = mc.m_91306_();
		// The default column is 27 wide, which fits 182 / 27 = 6 effects; with more, columns
		// shrink to share 182, so 8 effects give 22 each and a row 176 wide.
		int columnWidth = 27;
		int defaultEffectAmount = 182 / columnWidth;
		if (effects.size() > defaultEffectAmount)
			columnWidth = 182 / effects.size();
		int totalSize = effects.size() * columnWidth;
		// The row is centered on the middle of the box. Unflipped it starts half a row to the
		// left; flipped it starts half a row to the right, one column back, and walks leftward.
		// With x 0, w 200 and 8 effects that is 100 - 88 = 12, or 100 + 88 - 22 = 166.
		int firstColumn = context.x + context.w / 2 + (totalSize / 2) * (context.flippedHorizontally ? 1 : -1);
		if (context.flippedHorizontally)
			firstColumn -= columnWidth;
		// The 18-wide icon is centered in its column, so a 22-wide column puts it (22 - 18) / 2 =
		// 2 pixels in.
		int currentX = firstColumn + (columnWidth - 18) / 2;
		int currentY = context.y + 7;

		Iterator<MobEffectInstance> effectsIterator = effects.iterator();

		while (effectsIterator.hasNext()) {
			MobEffectInstance effectInstance = effectsIterator.next();
			int duration = effectInstance.m_19557_();
			// effects about to run out are dimmed during the "off" phase of the blink
			if (duration <= 200 && !session.getBlink() && session.isBlinkEnabled()) {
				RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 0.2F);
			} else {
				RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
			}

			MobEffect effect = effectInstance.m_19544_();
			TextureAtlasSprite effectSprite = textureManager.m_118732_(effect);
			if (effectSprite != null) {
				RenderSystem.m_157456_(0, effectSprite.m_118414_().m_118330_());
				GuiComponent.m_93200_(matrixStack, currentX, currentY, 0, 18, 18, effectSprite);
			}
			
			String durationString = MobEffectUtil.m_19581_(effectInstance, 1.0F);

			int amplifier = effectInstance.m_19564_();
			// Only amplifiers above zero get a number, shown one higher, so amplifier 1 draws "2"
			// at the icon's top-left corner.
			String levelString = amplifier > 0 ? ("" + (amplifier + 1)) : "";

			GuiComponent.m_93236_(matrixStack, mc.f_91062_, levelString, currentX, currentY, 16777215);
			// The duration is centered around currentX + 10 and drawn 15 below the top of the
			// icon.
			GuiComponent.m_93236_(matrixStack, mc.f_91062_, durationString, currentX + 10 - mc.f_91062_.m_92895_(durationString) / 2, currentY + 15, 16777215);
			// Blending is turned on again for the next effect.
			RenderSystem.m_69478_();

			currentX += columnWidth * (context.flippedHorizontally ? -1 : 1);
		}
	}

	private void renderNormal(StatusEffectSession session, PoseStack matrixStack, ModuleRenderContext context, Minecraft mc, Collection<MobEffectInstance> effects) {
		int rowHeight = 25;
		// Up to six rows sit 25 apart. Beyond that the spacing is 135 / (n - 1), so the last row
		// stays at most 135 below the first; 10 effects give 15 each.
		if (effects.size() > 6)
			rowHeight = 135 / (effects.size() - 1);
		MobEffectTextureManager textureManager = mc.m_91306_();

		Iterator<MobEffectInstance> effectsIterator = effects.iterator();

		while (effectsIterator.hasNext()) {
			MobEffectInstance effectInstance = effectsIterator.next();
			int duration = effectInstance.m_19557_();
			if (duration <= 200 && !session.getBlink() && session.isBlinkEnabled()) {
				RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 0.2F);
			} else {
				RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
			}

			MobEffect effect = effectInstance.m_19544_();
			TextureAtlasSprite effectSprite = textureManager.m_118732_(effect);
			if (effectSprite != null) {
				RenderSystem.m_157456_(0, effectSprite.m_118414_().m_118330_());
				// Flipped horizontally, the icon sits 24 in from the right edge and the text is
				// right-aligned to end 28 in from it; otherwise the icon is at x + 6 and the text
				// starts at x + 28.
				GuiComponent.m_93200_(matrixStack, context.flippedHorizontally ? context.x + context.w - 24 : context.x + 6, context.y + 7, 0, 18, 18, effectSprite);
			}

			String durationString = MobEffectUtil.m_19581_(effectInstance, 1.0F);
			String potionName;
			if (!session.shouldShowNames()) {
				// without names the duration takes the first line
				potionName = durationString;
				durationString = null;
			} else {
				potionName = I18n.m_118938_(effect.m_19481_());
				// Amplifiers 1 to 9 add a translated suffix from the key enchantment.level.N, with
				// N one above the amplifier, so amplifier 2 uses enchantment.level.3; amplifier 0,
				// and 10 or more, get no suffix.
				if (effectInstance.m_19564_() >= 1 && effectInstance.m_19564_() <= 9) {
					potionName = potionName + " " + I18n.m_118938_("enchantment.level." + (effectInstance.m_19564_() + 1));
				}
			}

			int amplifier = effectInstance.m_19564_();
			String levelString = amplifier > 0 ? ("" + (amplifier + 1)) : "";

			GuiComponent.m_93236_(matrixStack, mc.f_91062_, levelString, context.flippedHorizontally ? context.x + context.w - 24 : context.x + 6, context.y + 7, 16777215);
			GuiComponent.m_93236_(matrixStack, mc.f_91062_, potionName, context.flippedHorizontally ? context.x + context.w - 28 - mc.f_91062_.m_92895_(potionName) : context.x + 10 + 18, context.y + 7, 16777215);
			if (durationString != null)
				GuiComponent.m_93236_(matrixStack, mc.f_91062_, durationString, context.flippedHorizontally ? context.x + context.w - 28 - mc.f_91062_.m_92895_(durationString) : context.x + 10 + 18, context.y + 7 + 10, 16777215);
			RenderSystem.m_69478_();

			// Each effect moves the shared context.y down, or up when flipped vertically, so after
			// drawing the context points one row past the last effect.
			context.y += context.flippedVertically ? -rowHeight : rowHeight;
		}
	}

}
