/*
 * Shows an info panel for the class_1309 that the session's detector finds within the configured
 * distance, with an optional posed model, an effects grid, an armour bar, a heart bar and a name.
 * render remembers the last detected entity in the session and keeps drawing it until
 * entityInfoStay seconds have passed since the last detection. When an integrated server is
 * present, render also looks up the server world's copy of that entity, which feeds the effects
 * grid. The armour and heart bars share one x offset, which widens by the effects block when the
 * model is hidden. Exceptions thrown while drawing are logged, not propagated.
 */
package xaero.hud.pvp.module.entityinfo;

import com.google.common.collect.Ordering;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.Collection;
import java.util.Random;

import net.minecraft.class_1058;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1921;
import net.minecraft.class_2561;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_2960;
import net.minecraft.class_308;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_3966;
import net.minecraft.class_4074;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5134;
import net.minecraft.class_5365;
import net.minecraft.class_898;

import org.joml.Matrix4f;

import xaero.common.misc.Misc;
import xaero.common.misc.OptimizedMath;
import xaero.hud.render.module.IModuleRenderer;
import xaero.hud.render.module.ModuleRenderContext;
import xaero.lib.client.graphics.XaeroRenderType;
import xaero.lib.client.graphics.util.ImmediateRenderUtil;
import xaero.lib.client.graphics.util.TextureUtils;
import xaero.pvp.BetterPVP;

public class EntityInfoRenderer implements IModuleRenderer<EntityInfoSession> {

	/**
	 * Sprite ids resolved from the GUI atlas, either by blitFlippable or directly by guiGraphics.
	 */
	public static final class_2960 HEART_CONTANER = class_2960.method_60654("hud/heart/container_blinking");
	public static final class_2960 NORMAL_HEART_FULL = class_2960.method_60654("hud/heart/full");
	public static final class_2960 NORMAL_HEART_HALF = class_2960.method_60654("hud/heart/half");
	public static final class_2960 ABSORBING_HEART_FULL = class_2960.method_60654("hud/heart/absorbing_full");
	public static final class_2960 ABSORBING_HEART_HALF = class_2960.method_60654("hud/heart/absorbing_half");
	public static final class_2960 ARMOR_EMPTY = class_2960.method_60654("hud/armor_empty");
	public static final class_2960 ARMOR_HALF = class_2960.method_60654("hud/armor_half");
	public static final class_2960 ARMOR_FULL = class_2960.method_60654("hud/armor_full");
	
	/**
	 * Used only to jitter each heart down by 0 or 1 px in the low-health shake.
	 */
	private final Random random = new Random();

	@Override
	public void render(EntityInfoSession session, ModuleRenderContext c, class_332 guiGraphics, float partialTicks) {
		class_310 mc = class_310.method_1551();
		long time = System.currentTimeMillis();
		class_3966 objectMouseOver = session.getDetector().getMouseOver(mc, mc.field_1687, session.getEntityInfoDistance(), partialTicks);
		if (objectMouseOver != null && objectMouseOver.method_17782() instanceof class_1309) {
			session.setDisplayedEntity((class_1309) objectMouseOver.method_17782());
			if (mc.method_1576() != null) {
				class_3218 serverWorld = mc.method_1576().method_3847(mc.field_1687.method_27983());
				if (serverWorld != null)
					session.setDisplayedServerEntity((class_1309) serverWorld.method_66347(objectMouseOver.method_17782().method_5667()));
			}
			session.setLastDetection(time);
		}
		class_1309 displayedEntity = session.getDisplayedEntity();
		if (displayedEntity == null) {
			return;
		}
		// Stay is in seconds: a stay of 3 hides the panel 3000 ms after the last detecting frame,
		// but the entity is kept in the session.
		if (time - session.getLastDetection() > 1000L * session.getEntityInfoStay())
			return;
		// The effect blink flag toggles at most once per 500 ms, shared through the session with
		// drawPotionEffects.
		if (System.currentTimeMillis() - session.getLastEffectBlink() > 500) {
			session.setLastEffectBlink(System.currentTimeMillis());
			session.setEffectBlink(!session.getEffectBlink());
		}
		class_4587 matrixStack = guiGraphics.method_51448();

		try {
		boolean flippedVer = c.flippedVertically;
		boolean flippedHor = c.flippedHorizontally;

		// The divisor grows for wide or tall entities so the model fits. Width 0.6 and height 1.8
		// keep 1.0, giving scale 30. Width 1.4 and height 3.0 end at 1.5 because 3.0 > 2.8, giving
		// scale 20.
		float resize = 1.0f;
		if (displayedEntity.method_17681() > resize) {
			resize = displayedEntity.method_17681();
		}
		if (displayedEntity.method_17682() > resize * 2) {
			resize = displayedEntity.method_17682() / 2.0f;
		}
		if (session.getEntityInfoShowEntityModel()) {
			// The -500 z shift is undone by the +500 shift after the model, so later elements use
			// the original depth.
			matrixStack.method_46416(0.0f, 0.0f, -500);

			drawEntityOnScreen(mc, matrixStack, c.x + (flippedHor ? (c.w - 25) : 25), c.y + 35, (int) (30.0f / resize), displayedEntity, flippedHor);

			matrixStack.method_46416(0.0f, 0.0f, 500);
		}
		class_1309 displayedServerEntity = session.getDisplayedServerEntity();

		// 55 leaves room for the model, which is drawn 25 px from the edge; without the model the
		// bars start 5 px in.
		int healthOff = session.getEntityInfoShowEntityModel() ? 55 : 5;

		if (mc.method_1576() != null && session.getEntityInfoEffects() && displayedServerEntity != null) {

			// h is the room from the module top to the screen bottom, or from the screen top to
			// the module bottom when flipped vertically.
			int effectsOffset =  (int) drawPotionEffects(mc, guiGraphics, session, displayedServerEntity, c.x + (flippedHor ? c.w - 3 : 3), c.y + (flippedVer ? c.h - 5 : 5), flippedVer ? (c.y + c.h) : (c.screenHeight - c.y), flippedHor, flippedVer, c.screenScale);
			if (!session.getEntityInfoShowEntityModel()) {
				// -1 means no effects were drawn. Otherwise the bars move past the returned extent
				// plus 3 px, but only when the model is hidden.
				if (effectsOffset != -1) healthOff += 3 + effectsOffset;
			}
		}

		// Armour is drawn first, and a true result shifts the heart bar by 10 px, upward when
		// flipped vertically.
		boolean renderedArmor = session.getEntityInfoShowArmour() && drawArmourBar(mc, guiGraphics, session, displayedEntity, c.x + (flippedHor ? c.w - healthOff : healthOff), c.y + 2 + 13 + (flippedVer ? 31 : 0), flippedHor);

		drawHealthBar(mc, guiGraphics, session, displayedEntity, c.x + (flippedHor ? c.w - healthOff : healthOff), c.y + 2 + 13 + (flippedVer ? 31 : 0) + (renderedArmor ? 10 : 0) * (flippedVer ? -1 : 1), flippedHor, flippedVer);

		class_2561 component = Misc.getFixedDisplayName(displayedEntity);
		if (component != null) {
			String name = component.getString();

			// When flipped horizontally the name is right-aligned against the same offset the bars
			// use.
			int xCoord = c.x + (flippedHor ? c.w - healthOff - mc.field_1772.method_1727(name) : healthOff);
			
			guiGraphics.method_25303(mc.field_1772, name, xCoord, c.y + 2 + 3 + (flippedVer ? 52 : 0), 0xFFFFFF);
		}
		} catch(Exception e) {
			BetterPVP.LOGGER.error("Please report this to ModAuthor on PlanetMinecraft/MinecraftForums/CurseForge!", e);
		}
	}
	
	/**
	 * Temporarily rewrites the entity's body and head yaw fields for the pose: body and yaw become
	 * 0, and head becomes head minus body, keeping the head's relative turn. The finally block
	 * restores these fields, pops the pose stack and resets both render flags even if drawing
	 * throws.
	 */
	public void drawEntityOnScreen(class_310 mc, class_4587 matrixStack, int x, int y, int scale, class_1309 entity, boolean flip) {
		if (entity == null)
			return;

		class_898 rendermanager = mc.method_1561();
		if (rendermanager.field_4686 == null)
			return;
		float yBodyRotBU, yRotBU, yHeadRotBU;
		yBodyRotBU = entity.field_6283;
		yRotBU = entity.method_36454();
		yHeadRotBU = entity.field_6241;
		entity.field_6283 = 0;
		entity.method_36456(0);
		entity.field_6241 = yHeadRotBU - yBodyRotBU;
		matrixStack.method_22903();

		matrixStack.method_46416(x, y, 50);
		// The negative x scale combined with the 180° z turn leaves x unmirrored and flips y.
		matrixStack.method_22905(-scale, scale, scale);
		
		OptimizedMath.rotatePose(matrixStack, 180.0f, OptimizedMath.ZP);
		OptimizedMath.rotatePose(matrixStack, 30.0f, OptimizedMath.XP);
		// The y turn comes from the scaled width, clamped to at least 1. With cos = (√2 / 2) /
		// width, a width of 1 gives 45° and a width of 2 gives about 69°, so narrow entities turn
		// 45°.
		float width = entity.method_17681();
		width = width * scale / 30.0f;
		if (width < 1.0f)
			width = 1.0f;
		double cos = Math.sqrt(2) / 2 / width;
		if (cos > 1.0D)
			cos = 1.0D;
		float rotation = (float) Math.toDegrees(Math.acos(cos));
		OptimizedMath.rotatePose(matrixStack, flip ? -rotation : rotation, OptimizedMath.YP);
		// Lowering by half the entity height puts its middle on (x, y).
		matrixStack.method_46416(0.0f, -entity.method_17682() / 2, 0.0f);

		rendermanager.method_3948(false);
		class_308.method_24211();
		// The field_1842 option is forced to true only for this draw and restored in finally.
		boolean hideGUIBU = mc.field_1690.field_1842;
		mc.field_1690.field_1842 = true;
		try {
			class_4597.class_4598 bufferSource = class_310.method_1551().method_22940().method_23000();
			// The graphics mode option is switched to field_25428 for the draw and then put back.
			class_5365 graphicsModeBU = ((class_5365)mc.field_1690.method_42534().method_41753());
			mc.field_1690.method_42534().method_41748(class_5365.field_25428);
			rendermanager.method_62424(entity, 0, 0, 0, 1, matrixStack, bufferSource, 15728880);
			mc.field_1690.method_42534().method_41748(graphicsModeBU);
			// Flushing the buffer source draws the entity now, while the pushed pose is still
			// current.
			bufferSource.method_22993();
		} finally {
			mc.field_1690.field_1842 = hideGUIBU;

			rendermanager.method_3948(true);
			entity.field_6283 = yBodyRotBU;
			entity.method_36456(yRotBU);
			entity.field_6241 = yHeadRotBU;
			matrixStack.method_22909();
		}
	}
	
	/**
	 * Draws the armour bar, returns true if armour was to be rendered
	 */
	public boolean drawArmourBar(class_310 mc, class_332 guiGraphics, EntityInfoSession session, class_1309 e, int x, int y, boolean flip) {
		
		// An armour value of 0 draws nothing and returns false. Numbers mode draws one icon plus
		// "N/20". Otherwise icon i is full when 2i + 1 < armour, half when equal and empty when
		// greater: armour 7 gives icons 0–2 full, icon 3 half and icons 4–9 empty, extending
		// leftward from x - 8 when flipped.
		int armorValue = e.method_6096();
		if (armorValue > 0) {
			
			if (session.getEntityInfoArmourNumbers()) {
				guiGraphics.method_52706(class_1921::method_62277, ARMOR_FULL, x - (flip ? 8 : 0), y, 9, 9);
				guiGraphics.method_25303(mc.field_1772, armorValue + "/20", x + (flip ? -11 - mc.field_1772.method_1727(armorValue + "/20") : 11), y, 0xFFFFFF);
			} else {
				for (int iconIndex = 0; iconIndex < 10; iconIndex++) {

					int iconX = x + (flip ? -8 - iconIndex * 8 : iconIndex * 8);

					if (iconIndex * 2 + 1 < armorValue)
						guiGraphics.method_52706(class_1921::method_62277, ARMOR_FULL, iconX, y, 9, 9);
					else if (iconIndex * 2 + 1 == armorValue)
						guiGraphics.method_52706(class_1921::method_62277, ARMOR_HALF, iconX, y, 9, 9);
					else if (iconIndex * 2 + 1 > armorValue)
						guiGraphics.method_52706(class_1921::method_62277, ARMOR_EMPTY, iconX, y, 9, 9);

				}
			}
			return true;
		}
		return false;

	}
	
	public void drawHealthBar(class_310 mc, class_332 guiGraphics, EntityInfoSession session, class_1309 e, int x, int y,  boolean flip, boolean vertFlipped) {
		class_4587 matrixStack = guiGraphics.method_51448();
		int health = class_3532.method_15386(e.method_6032());
		float maxHealth = class_3532.method_15384(e.method_45325(class_5134.field_23716));
		float absorptionAmount = class_3532.method_15386(e.method_6067());
		
		// Numbers mode prints the values, then rewrites them so the bar below draws a single
		// heart. That is one absorbing heart when there is absorption, otherwise one full regular
		// heart. Absorption prints as a whole number, such as +4.
		if (session.getEntityInfoHealthNumbers()) {
			String text = health + "/" + (int) maxHealth;
			if (absorptionAmount > 0.0F) {
				text += "+" + (int) absorptionAmount;
				health = 0;
				maxHealth = 0.0F;
				absorptionAmount = 2.0F;
			} else {
				health = 2;
				maxHealth = 2;
				absorptionAmount = 0;
			}
			guiGraphics.method_25303(mc.field_1772, text, x + (flip ? -11 - mc.field_1772.method_1727(text) : 11), y, -1);
		}
		// Maximum health is rounded up to an even number of halves, so 19 gives 20; absorption 3
		// gives 4 halves with 3 filled.
		int regularHalvesToRender = ((int) (maxHealth + 1.0F) / 2) * 2;
		int regularFilledHalves = health;
		int absorptionHalvesToRender = ((int) (absorptionAmount + 1.0F) / 2) * 2;
		int absorptionFilledHalves = (int) absorptionAmount;
		// Past the limit of maxHearts × 2 halves, regular filled halves are rescaled: health 30,
		// max 40 and limit 20 give round(600 / 40) = 15, which is 7 full hearts and a half.
		// Absorption is only cut to the limit, with every half filled.
		int limit = (int) session.getEntityInfoMaxHearts() * 2;
		if (regularHalvesToRender > limit) {
			regularHalvesToRender = limit;
			regularFilledHalves = maxHealth == 0.0F ? 0 : Math.round(((float) health) * regularHalvesToRender / maxHealth);
		}
		if (absorptionHalvesToRender > limit) {
			absorptionFilledHalves = limit;
			absorptionHalvesToRender = limit;
		}
		
		int totalHalvesToRender = regularHalvesToRender + absorptionHalvesToRender;
		
		// Ten hearts fit per row. The row step shrinks from 10 by one per row beyond 2, with a
		// floor of 3, so 4 rows step 8 px.
		int rows = class_3532.method_15386((float)totalHalvesToRender / 20.0F);
		int rowStep = Math.max(10 - (rows - 2), 3);

		// Shake applies at or below 40% of max health. The numbers-mode rewrite disables it, since
		// health 2 of 2 is above 40% and a max of 0 skips the check.
		boolean shake = maxHealth != 0.0F && health <= maxHealth * 0.4;
		
		int absorptionLeft = absorptionFilledHalves;
		
		Matrix4f modelMatrix = matrixStack.method_23760().method_23761();
		// Hearts are visited from the highest index down, so absorption, which is consumed first,
		// fills the end of the bar. With 20 regular halves and 3 absorption halves, heart 11 gets
		// the half absorbing sprite, heart 10 a full one and hearts 9 to 0 regular sprites.
		for (int heartIndex = totalHalvesToRender / 2 - 1; heartIndex >= 0; heartIndex--) {
			// Equivalent to heartIndex / 10, with the column given by heartIndex % 10 at 8 px
			// spacing.
			int rowIndex = (int) Math.ceil((heartIndex + 1) / 10.0F) - 1;
			int xcoord = heartIndex % 10 * 8;
			int heartX = x + (flip ? -xcoord - 9 : xcoord);
			int heartY = y + rowIndex * rowStep * (vertFlipped ? -1 : 1);

			if (shake) {
				heartY += random.nextInt(2);
			}
			// A container is drawn under every heart before any fill.
			blitFlippable(mc, modelMatrix, HEART_CONTANER, heartX, heartY, 9, 9, flip);
			if (absorptionLeft > 0) {
				if (absorptionLeft == absorptionFilledHalves && absorptionFilledHalves % 2 == 1) {
					blitFlippable(mc, modelMatrix, ABSORBING_HEART_HALF, heartX, heartY, 9, 9, flip);
				} else {
					blitFlippable(mc, modelMatrix, ABSORBING_HEART_FULL, heartX, heartY, 9, 9, flip);
				}
				absorptionLeft -= 2;
			} else {
				// Heart i is full when 2i + 1 < filled halves and half when equal; otherwise only
				// the container shows.
				if (heartIndex * 2 + 1 < regularFilledHalves) {
					blitFlippable(mc, modelMatrix, NORMAL_HEART_FULL, heartX, heartY, 9, 9, flip);
				}
				if (heartIndex * 2 + 1 == regularFilledHalves) {
					blitFlippable(mc, modelMatrix, NORMAL_HEART_HALF, heartX, heartY, 9, 9, flip);
				}
			}
		}
	}
	
	/**
	 * Draws the potion effects of given entity, returns the total height
	 */
	public double drawPotionEffects(class_310 mc, class_332 guiGraphics, EntityInfoSession session, class_1309 e, int x, int y, int h, boolean flippedHor, boolean flippedVer, double scale) {
		  // Returns -1 and draws nothing when empty. pixelSize is effectsScale / screenScale ×
		  // autoUIScale / 2. Icons fill down a column of at least one entry and then move to the
		  // next column. With h 100 and pixelSize 1 there are 4 per column, so 6 effects give 2
		  // columns and a return of 50 - 7 = 43.
		  Collection<class_1293> effects = e.method_6026();
		  if (effects.isEmpty()) {
		   return -1;
		  }
		  effects = Ordering.natural().sortedCopy(effects);
		  class_4587 matrixStack = guiGraphics.method_51448();
		  matrixStack.method_22903();
		  matrixStack.method_46416(x, y, 0.0F);
		  class_4074 effectSprites = mc.method_18505();
		  
		  double pixelSize = (session.getEntityInfoEffectsScale() / scale) * session.getAutoUIScale() / 2;
		  double effectSize = 25 * pixelSize;
		  
		  int perColumn = Math.max(1, (int) (h / effectSize));
		  
		  int place = 0;
		  for (class_1293 pe : effects) {
			// Null entries and missing sprites are skipped without advancing place, though the
			// column count below still uses the full size.
			if (pe == null) continue;
			class_1058 sprite = effectSprites.method_18663(pe.method_5579());
			if (sprite == null) continue;
			matrixStack.method_22903();
			matrixStack.method_22905((float) pixelSize,(float) pixelSize,1.0f);
			int column = place / perColumn;
			int row = place % perColumn;
			// Flipped directions offset by the 18 px icon so icons grow away from the anchor
			// corner.
			matrixStack.method_46416(flippedHor ? -18 - 25 * column : 25 * column, flippedVer ? -18 - 25 * row : 25 * row, 0);
			int color = -1;
			// Here the fade depends only on the blink phase, not on any enable setting.
			if (!pe.method_48559() && pe.method_5584() <= 200 && !session.getEffectBlink()) {
				color = 0x66FFFFFF;
			}
			guiGraphics.method_52710(class_1921::method_62277, sprite, 0, 0, 18, 18, color);
			place++;
			matrixStack.method_22909();
		  }
		  
		  matrixStack.method_22909();
		  
		  int columns = (effects.size() + perColumn - 1) / perColumn;
		  // The 7 subtracted is the gap below an 18 px icon in a 25 px cell, so one column at
		  // pixelSize 1 gives 18.
		  return effectSize * columns - 7 * pixelSize;
	}
	
	/**
	 * Builds one quad from the atlas sprite's texture coordinates and draws it immediately.
	 * Flipping swaps the two horizontal coordinates so the icon is mirrored. Corners run
	 * bottom-left, bottom-right, top-right, top-left.
	 */
	public void blitFlippable(class_310 mc, Matrix4f matrix, class_2960 sprite, int x, int y, int width, int height, boolean flip) {
		class_1058 textureAtlasSprite = mc.method_52699().method_18667(sprite);
		TextureUtils.setTexture(0, textureAtlasSprite.method_45852());
		class_289 tessellator = class_289.method_1348();
		class_287 vertexbuffer = tessellator.method_60827(VertexFormat.class_5596.field_27382, class_290.field_1585);
		vertexbuffer.method_22918(matrix, x, y + height, 0).method_22913(flip ? textureAtlasSprite.method_4577() : textureAtlasSprite.method_4594(), textureAtlasSprite.method_4575());
		vertexbuffer.method_22918(matrix, x + width, y + height, 0).method_22913(flip ? textureAtlasSprite.method_4594() : textureAtlasSprite.method_4577(), textureAtlasSprite.method_4575());
		vertexbuffer.method_22918(matrix, x + width, y, 0).method_22913(flip ? textureAtlasSprite.method_4594() : textureAtlasSprite.method_4577(), textureAtlasSprite.method_4593());
		vertexbuffer.method_22918(matrix, x, y, 0).method_22913(flip ? textureAtlasSprite.method_4577() : textureAtlasSprite.method_4594(), textureAtlasSprite.method_4593());
		ImmediateRenderUtil.drawImmediateMeshData(vertexbuffer.method_60794(), XaeroRenderType.RP_POSITION_TEX_ALPHA);
	}

}
