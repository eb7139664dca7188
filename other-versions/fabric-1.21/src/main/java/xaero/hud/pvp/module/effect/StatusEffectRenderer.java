/*
 * Draws a HUD list of the effects held by mc.field_1724, as an 18x18 sprite, a level number and a
 * duration text for each entry. render returns early on an empty collection, and renderEffects
 * fetches and sorts the collection again before drawing. renderEffects then toggles the session's
 * blink flag and picks either a centered horizontal row or a vertical list. Both layouts fade
 * short effects on the blink's off phase. renderNormal advances c.y for each entry, so the shared
 * context is changed while it draws.
 */
package xaero.hud.pvp.module.effect;

import com.google.common.collect.Ordering;

import java.util.Collection;
import java.util.Iterator;

import net.minecraft.class_1058;
import net.minecraft.class_1291;
import net.minecraft.class_1292;
import net.minecraft.class_1293;
import net.minecraft.class_1921;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4074;
import net.minecraft.class_6880;

import xaero.hud.render.module.IModuleRenderer;
import xaero.hud.render.module.ModuleRenderContext;
import xaero.lib.client.graphics.util.TextureUtils;

public class StatusEffectRenderer implements IModuleRenderer<StatusEffectSession> {

	@Override
	public void render(StatusEffectSession session, ModuleRenderContext c, class_332 guiGraphics, float partialTicks) {
		class_310 mc = class_310.method_1551();
		Collection<class_1293> effects = mc.field_1724.method_6026();
		if (effects.isEmpty())
			return;
		renderEffects(session, guiGraphics, c, mc);
	}

	private void renderEffects(StatusEffectSession session, class_332 guiGraphics, ModuleRenderContext c, class_310 mc) {
		// When flipped vertically, drawing starts 30 px above the box bottom, and renderNormal
		// then steps upward from there.
		if (c.flippedVertically) c.y += c.h - 30;
		Collection<class_1293> effects = mc.field_1724.method_6026();
		if (effects.isEmpty())
			return;
		// A sorted copy is drawn, so the player's own collection is not reordered; the order comes
		// from the elements' natural comparison.
		effects = Ordering.natural().sortedCopy(effects);

		if (session.isBlinkEnabled()) {
			// The flag flips at most once per 500 ms, so each phase lasts about half a second at
			// any frame rate.
			if (System.currentTimeMillis() - session.getLastBlink() > 500) {
				session.setLastBlink(System.currentTimeMillis());
				session.setBlink(!session.getBlink());
			}
		}
		if (session.isCentered()) {
			renderCentered(session, guiGraphics, c, mc, effects);
		} else {
			renderNormal(session, guiGraphics, c, mc, effects);
		}
	}

	private void renderCentered(StatusEffectSession session, class_332 guiGraphics, ModuleRenderContext c, class_310 mc, Collection<class_1293> effects) {
		class_4074 potionspriteuploader = mc.method_18505();
		int columnWidth = 27;
		// 182 / 27 = 6 icons fit at full width. With 8 effects the width becomes 182 / 8 = 22, so
		// the row stays within 182 px.
		int defaultEffectAmount = 182 / columnWidth;
		if (effects.size() > defaultEffectAmount) columnWidth = 182 / effects.size();

		int totalSize = effects.size() * columnWidth;
		// The row starts half its width left of the box centre, or right of it when flipped, with
		// one column width taken back because columns then advance leftward. Example: x 0, w 200,
		// 4 effects at 27 give total 108, firstColumn 100 - 54 = 46, and the first icon at 46 + 4
		// = 50.
		int firstColumn = c.x + c.w / 2 + (totalSize / 2) * (c.flippedHorizontally ? 1 : -1);
		if (c.flippedHorizontally) firstColumn -= columnWidth;

		int currentX = firstColumn + (columnWidth - 18) / 2;
		int currentY = c.y + 7;

		for (Iterator<class_1293> effectsIterator = effects.iterator(); effectsIterator.hasNext(); ) {
			class_1293 effectInstance = effectsIterator.next();
			int duration = effectInstance.method_5584();
			int color = -1;

			// The faint tint needs blinking enabled, the off phase, a duration of at most 200 and
			// method_48559 false; otherwise the sprite is drawn untinted.
			if (!effectInstance.method_48559() && duration <= 200
					&& !session.getBlink() && session.isBlinkEnabled())
				color = 0x33FFFFFF;

			class_6880<class_1291> effect = effectInstance.method_5579();
			class_1058 effectSprite = potionspriteuploader.method_18663(effect);
			if (effectSprite != null) {
				TextureUtils.setTexture(0, effectSprite.method_45852());
				guiGraphics.method_52710(class_1921::method_62277, effectSprite, currentX, currentY, 18, 18, color);
			}

			class_2561 durationString = class_1292.method_5577(effectInstance, 1.0F, mc.field_1687.method_54719().method_54748());

			int amplifier = effectInstance.method_5578();
			// A digit is shown only when the amplifier is above 0, as amplifier + 1, so amplifier
			// 1 shows "2".
			String levelString = amplifier > 0 ? "" + (effectInstance.method_5578() + 1) : "";
			guiGraphics.method_25303(mc.field_1772, levelString, currentX, currentY, 0xFFFFFF);

			// The duration text is centred under the icon at currentX + 10 using its measured
			// width.
			guiGraphics.method_27535(mc.field_1772, durationString,
					currentX + 10 - mc.field_1772.method_27525(durationString) / 2, currentY + 15, 0xFFFFFF);

			currentX += columnWidth * (c.flippedHorizontally ? -1 : 1);
		}
	}

	private void renderNormal(StatusEffectSession session, class_332 guiGraphics, ModuleRenderContext c, class_310 mc, Collection<class_1293> effects) {
		int rowHeight = 25;
		// Beyond 6 entries the rows are compressed to fit 135 px; 8 effects give 135 / 7 = 19 px
		// per row.
		if (effects.size() > 6) rowHeight = 135 / (effects.size() - 1);

		class_4074 potionspriteuploader = mc.method_18505();
		for (Iterator<class_1293> iterator = effects.iterator(); iterator.hasNext(); ) {

			class_1293 effectInstance = iterator.next();
			int duration = effectInstance.method_5584();
			int color = -1;
			if (!effectInstance.method_48559() && duration <= 200
					&& !session.getBlink() && session.isBlinkEnabled())
				color = 0x33FFFFFF;

			class_6880<class_1291> effect = effectInstance.method_5579();
			class_1058 effectSprite = potionspriteuploader.method_18663(effect);
			if (effectSprite != null) {
				TextureUtils.setTexture(0, effectSprite.method_45852());
				guiGraphics.method_52710(class_1921::method_62277, effectSprite, c.flippedHorizontally ? c.x + c.w - 24 : c.x + 6, c.y + 7, 18, 18, color);
			}

			class_2561 potionName;
			class_2561 durationString = class_1292.method_5577(effectInstance, 1.0F, mc.field_1687.method_54719().method_54748());
			// With names off, the duration moves to the first text line and the null skips the
			// second line.
			if (!session.shouldShowNames()) {
				potionName = durationString;
				durationString = null;
			} else {
				potionName = class_2561.method_43471(effect.comp_349().method_5567());
				// Amplifiers 1 to 9 append a space and the translated key
				// enchantment.level.(amplifier + 1); any other amplifier gets no suffix.
				if (effectInstance.method_5578() >= 1 && effectInstance.method_5578() <= 9) {
					potionName.method_10855().add(class_2561.method_43470(" "));
					potionName.method_10855().add(class_2561.method_43471("enchantment.level." + (effectInstance.method_5578() + 1)));
				}
			}

			int amplifier = effectInstance.method_5578();
			String levelString = amplifier > 0 ? "" + (effectInstance.method_5578() + 1) : "";
			guiGraphics.method_25303(mc.field_1772, levelString, c.flippedHorizontally ? c.x + c.w - 24 : c.x + 6, c.y + 7, 0xFFFFFF);

			// When flipped horizontally the text is right-aligned 28 px inside the right edge;
			// otherwise it starts 28 px from the left edge.
			guiGraphics.method_27535(mc.field_1772, potionName, c.flippedHorizontally ? c.x + c.w - 28 - mc.field_1772.method_27525(potionName) : c.x + 10 + 18, c.y + 7, 0xFFFFFF);
			if (durationString != null)
				guiGraphics.method_27535(mc.field_1772, durationString, c.flippedHorizontally ? c.x + c.w - 28 - mc.field_1772.method_27525(durationString) : c.x + 10 + 18, c.y + 7 + 10, 0xFFFFFF);

			// c.y accumulates across entries, going upward when flipped vertically.
			c.y += c.flippedVertically ? -rowHeight : rowHeight;
		}
	}

}
