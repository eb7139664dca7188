/*
 * Draws a HUD panel about the living entity the crosshair is on. It can show the entity's model,
 * its effect icons, an armour row, a heart bar and its name. render finds the target through the
 * session's detector and keeps showing it for a set number of seconds after the last hit. It also
 * flips a blink flag every 500 ms and places each part from the render context's bounds and flip
 * flags. The session is the shared state: it holds the client and server copies of the entity, the
 * detection and blink times, and all display options.
 */
package xaero.hud.pvp.module.entityinfo;

import com.google.common.collect.Ordering;
import com.mojang.blaze3d.platform.Lighting;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.mojang.math.Matrix4f;
import com.mojang.math.Vector3f;

import java.util.Collection;
import java.util.Random;

import net.minecraft.client.GraphicsStatus;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.MobEffectTextureManager;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.EntityHitResult;

import xaero.common.misc.Misc;
import xaero.hud.render.module.IModuleRenderer;
import xaero.hud.render.module.ModuleRenderContext;
import xaero.pvp.BetterPVP;

public class EntityInfoRenderer implements IModuleRenderer<EntityInfoSession> {

	/**
	 * Used only to move hearts down by 0 or 1 pixel when health is low.
	 */
	private final Random random = new Random();
	
	@Override
	public void render(EntityInfoSession session, ModuleRenderContext c, PoseStack matrixStack, float partialTicks) {
		Minecraft mc = Minecraft.m_91087_();
		long time = System.currentTimeMillis();
		// Only a living target replaces the shown entity, so a miss keeps the previous one on
		// screen until the stay time runs out.
		EntityHitResult objectMouseOver = session.getDetector().getMouseOver(mc, mc.f_91073_, session.getEntityInfoDistance(), partialTicks);
		if(objectMouseOver != null && objectMouseOver.m_82443_() instanceof LivingEntity) {
			session.setDisplayedEntity((LivingEntity) objectMouseOver.m_82443_());
			// With an integrated server present, the server-side copy is looked up by the target's
			// m_142081_ value in the level matching the client level's key. Effect icons are read
			// from that copy.
			if(mc.m_91092_() != null) {
				ServerLevel serverWorld = mc.m_91092_().m_129880_(mc.f_91073_.m_46472_());
				if(serverWorld != null)
					session.setDisplayedServerEntity((LivingEntity)serverWorld.m_8791_(objectMouseOver.m_82443_().m_142081_()));
			}
			// Updated only on a hit; the stay check below measures from this time.
			session.setLastDetection(time);
		}
		LivingEntity displayedEntity = session.getDisplayedEntity();
		if(displayedEntity == null)
			return;
		// For example, with a stay of 3 the panel disappears once more than 3000 ms have passed
		// since the last hit.
		if (time - session.getLastDetection() > 1000L * session.getEntityInfoStay())
			return;

		// The blink flag flips about every 500 ms; drawPotionEffects uses it to flash icons whose
		// m_19557_ value is 200 or less.
		if (System.currentTimeMillis() - session.getLastEffectBlink() > 500) {
			session.setLastEffectBlink(System.currentTimeMillis());
			session.setEffectBlink(!session.getEffectBlink());
		}

		RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
		try {
			boolean flippedVer = c.flippedVertically;
			boolean flippedHor = c.flippedHorizontally;

			// The divisor for the model scale is the larger of 1, the first size value, and half
			// the second. For sizes 0.6 and 1.8 it stays 1, giving scale 30; a second size of 4.0
			// makes it 2, giving scale 15, so tall entities still fit the panel.
			float resize = 1;
			if (displayedEntity.m_20205_() > resize)
				resize = displayedEntity.m_20205_();
			if (displayedEntity.m_20206_() > resize * 2.0F)
				resize = displayedEntity.m_20206_() / 2.0F;

			if (session.getEntityInfoShowEntityModel()) {
				// This -500 z offset is undone right after the model is drawn; the pose stack is shared
				// with the rest of the module, so the two must stay paired.
				matrixStack.m_85837_(0.0D, 0.0D, -500.0D);
				RenderSystem.m_69482_();
				// The model is anchored 25 px in from the left edge, or from the right edge when
				// flipped, and 35 px down.
				drawEntityOnScreen(mc, matrixStack, c.x + (flippedHor ? c.w - 25 : 25), c.y + 35, (int) (30 / resize),
						displayedEntity, flippedHor);
				RenderSystem.m_69465_();
				matrixStack.m_85837_(0.0D, 0.0D, 500.0D);
			}

			LivingEntity displayedServerEntity = session.getDisplayedServerEntity();
			// 55 px leaves room for the model; without the model, the bars start 5 px in.
			int healthOff = session.getEntityInfoShowEntityModel() ? 55 : 5;
			if (mc.m_91092_() != null && session.getEntityInfoEffects() && displayedServerEntity != null) {
				// The available height is the space below the panel, or the panel's bottom
				// coordinate when flipped vertically. -1 means no effects were drawn; otherwise
				// the returned width moves the bars right, for example a width of 20 gives a
				// healthOff of 28.
				int effectsOffset = (int)drawPotionEffects(mc, matrixStack, session, displayedServerEntity, c.x + (flippedHor ? c.w - 3 : 3),
						c.y + (flippedVer ? c.h - 5 : 5), flippedVer ? c.y + c.h : c.screenHeight - c.y, flippedHor, flippedVer, c.screenScale);
				if(!session.getEntityInfoShowEntityModel() && effectsOffset != -1)
					healthOff += 3 + effectsOffset;
			}
			
			// Short-circuits when armour is disabled. A drawn armour row moves the heart bar 10 px
			// down, or 10 px up when flipped vertically.
			boolean renderedArmor = session.getEntityInfoShowArmour() &&
					drawArmourBar(mc, matrixStack, session, displayedEntity, c.x + (flippedHor ? c.w - healthOff : healthOff), c.y + 15 + (flippedVer ? 31 : 0), flippedHor);
			drawHealthBar(mc, matrixStack, session, displayedEntity, c.x + (flippedHor ? c.w - healthOff : healthOff), c.y + 15 + (flippedVer ? 31 : 0) + (renderedArmor ? 10 : 0) * (flippedVer ? -1 : 1), flippedHor, flippedVer);

			Component name = Misc.getFixedDisplayName(displayedEntity);
			if(name != null) {
				String msg = name.getString();
				// When flipped horizontally the name ends at the offset by subtracting the text
				// width.
				int xCoord = c.x + (flippedHor ? c.w - healthOff - mc.f_91062_.m_92895_(msg) : healthOff);
				GuiComponent.m_93236_(matrixStack, mc.f_91062_, msg, xCoord, c.y + 5 + (flippedVer ? 52 : 0), 0xFFFFFF);
			}
		} catch (Exception e) {
			// A failure only drops the rest of this frame's panel; the colour reset below still
			// runs.
			BetterPVP.LOGGER.error("Please report this to Xaero96 on PlanetMinecraft/MinecraftForums/CurseForge!", e);
		}

		// Reset again outside the try, so a colour left by a draw that threw does not carry into
		// later HUD drawing.
		RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
	}

	/**
	 * Renders the given entity at the given screen position and scale,
	 * optionally mirrored horizontally.
	 */
	public void drawEntityOnScreen(Minecraft mc, PoseStack matrixStack, int x, int y, int scale,
			LivingEntity entity, boolean flip) {
		if (entity == null)
			return;

		EntityRenderDispatcher rendermanager = mc.m_91290_();
		if (rendermanager.f_114358_ == null)
			return;

		// The three rotation values are saved, then body and yaw are zeroed and head rotation is
		// made relative to the body, so the model faces forward but keeps its head turn. The
		// finally block restores all three even if drawing throws.
		float yBodyRotBU = entity.f_20883_;
		float yRotBU = entity.m_146908_();
		float yHeadRotBU = entity.f_20885_;
		entity.f_20883_ = 0.0F;
		entity.m_146922_(0.0F);
		entity.f_20885_ = yHeadRotBU - yBodyRotBU;

		matrixStack.m_85836_();
		matrixStack.m_85837_(x, y, 50.0D);
		// The negative x scale together with the 180° rotation mirrors the model so it renders
		// upright in screen space.
		matrixStack.m_85841_(-scale, scale, scale);
		matrixStack.m_85845_(Vector3f.f_122227_.m_122240_(180.0F));
		matrixStack.m_85845_(Vector3f.f_122223_.m_122240_(30.0F));
		// Larger models are turned further sideways. width is the first size value times scale
		// over 30, at least 1, and the angle is acos(√2/2 / width). Width 1 gives 45°; width 2
		// gives acos(0.354) ≈ 69.3°. flip mirrors the angle.
		float width = entity.m_20205_() * scale / 30F;
		if (width < 1.0F)
			width = 1.0F;
		double cos = Math.sqrt(2.0D) / 2.0D / width;
		if (cos > 1)
			cos = 1;
		float rotation = (float) Math.toDegrees(Math.acos(cos));
		matrixStack.m_85845_(Vector3f.f_122225_.m_122240_(flip ? -rotation : rotation));
		// Shifts down by half the second size value, so the model is centred on the anchor.
		matrixStack.m_85837_(0.0D, -entity.m_20206_() / 2F, 0.0D);
		rendermanager.m_114468_(false);
		Lighting.m_84931_();

		// This option and the graphics status are changed only while the entity is drawn; the
		// option is restored in finally.
		boolean hideGUIBU = mc.f_91066_.f_92062_;
		mc.f_91066_.f_92062_ = true;
		try {

			MultiBufferSource.BufferSource bufferSource = mc.m_91269_().m_110104_();
			GraphicsStatus graphicsModeBU = mc.f_91066_.f_92115_;
			mc.f_91066_.f_92115_ = GraphicsStatus.FANCY;

			rendermanager.m_114384_(entity, 0.0D, 0.0D, 0.0D, 0.0F, 1.0F, matrixStack, bufferSource, 15728880);

			mc.f_91066_.f_92115_ = graphicsModeBU;

			// Flushes the buffered geometry before the render state is restored.
			bufferSource.m_109911_();
		} finally {
			mc.f_91066_.f_92062_ = hideGUIBU;
			rendermanager.m_114468_(true);
			RenderSystem.m_69461_();
			entity.f_20883_ = yBodyRotBU;
			entity.m_146922_(yRotBU);
			entity.f_20885_ = yHeadRotBU;
			matrixStack.m_85849_();
		}
	}

	public boolean drawArmourBar(Minecraft mc, PoseStack matrixStack, EntityInfoSession session, LivingEntity e, int x, int y, boolean flip) {
		int armorValue = e.m_21230_();
		// Binds the GUI icon texture that all three icon variants below are cut from.
		RenderSystem.m_157456_(0, Gui.f_93098_);

		if (armorValue > 0) {
			if (session.getEntityInfoArmourNumbers()) {
				mc.f_91065_.m_93228_(matrixStack, x - (flip ? 8 : 0), y, 34, 9, 9, 9);
				GuiComponent.m_93236_(matrixStack, mc.f_91062_, armorValue + "/20",
						x + (flip ? -11 - mc.f_91062_.m_92895_(armorValue + "/20") : 11), y, 0xFFFFFF);
			} else {
				// Each of the ten icons covers two points. With armour 7, icons 0–2 are full (u
				// 34), icon 3 is half (u 25) and icons 4–9 are empty (u 16).
				for (int iconIndex = 0; iconIndex < 10; iconIndex++) {
					int iconX = x + (flip ? -8 - iconIndex * 8 : iconIndex * 8);
					if (iconIndex * 2 + 1 < armorValue)
						mc.f_91065_.m_93228_(matrixStack, iconX, y, 34, 9, 9, 9);
					else if (iconIndex * 2 + 1 == armorValue)
						mc.f_91065_.m_93228_(matrixStack, iconX, y, 25, 9, 9, 9);
					else if (iconIndex * 2 + 1 > armorValue)
						mc.f_91065_.m_93228_(matrixStack, iconX, y, 16, 9, 9, 9);
				}
			}

			// Returns true only when something was drawn, so zero armour leaves no gap above the
			// hearts.
			return true;
		}
		
		return false;
	}

	public void drawHealthBar(Minecraft mc, PoseStack matrixStack, EntityInfoSession session, LivingEntity e, int x, int y, boolean flip, boolean vertFlipped) {
		int health = Mth.m_14167_(e.m_21223_());
		float maxHealth = Mth.m_14165_(e.m_21133_(Attributes.f_22276_));
		float absorptionAmount = Mth.m_14167_(e.m_6103_());
		RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);

		if (session.getEntityInfoHealthNumbers()) {
			String text = health + "/" + (int) maxHealth;

			// In number mode the bar shrinks to one icon. Health and max 2 give one full red
			// heart; when absorption is present, setting health and max to 0 and absorption to 2
			// gives one full absorption heart.
			if (absorptionAmount > 0) {
				text += "+" + (int) absorptionAmount;
				health = 0;
				maxHealth = 0;
				absorptionAmount = 2;
			} else {
				health = 2;
				maxHealth = 2;
				absorptionAmount = 0;
			}

			GuiComponent.m_93236_(matrixStack, mc.f_91062_, text,
					x + (flip ? -11 - mc.f_91062_.m_92895_(text) : 11), y, 0xFFFFFFFF);
		}

		RenderSystem.m_69478_();
		RenderSystem.m_157456_(0, Gui.f_93098_);

		// Those respect hearts (attribute)
		int regularHalvesToRender = (int) (maxHealth + 1.0F) / 2 * 2;
		int regularFilledHalves = health;
		int absorptionHalvesToRender = (int) (absorptionAmount + 1.0F) / 2 * 2;
		int absorptionFilledHalves = (int) absorptionAmount;
		int limit = (int) session.getEntityInfoMaxHearts() * 2;
		if (regularHalvesToRender > limit) {
			regularHalvesToRender = limit;
			// When the cap applies, filled halves are scaled proportionally: health 30, max 40 and
			// limit 20 give round(600 / 40.0) = 15 halves.
			regularFilledHalves = maxHealth == 0 ? 0 : Math.round(health * regularHalvesToRender / maxHealth);
		}
		if (absorptionHalvesToRender > limit) {
			// Absorption beyond the cap is simply shown as full.
			absorptionFilledHalves = limit;
			absorptionHalvesToRender = limit;
		}
		int totalHalvesToRender = regularHalvesToRender + absorptionHalvesToRender;
		// Rows hold 10 hearts each, and the row step shrinks as rows grow: 1 row steps 11, 2 rows
		// step 10, 5 rows step 7, and 9 or more rows step 3.
		int rows = Mth.m_14167_(totalHalvesToRender / 20.0F);
		int rowStep = Math.max(10 - (rows - 2), 3);

		// Jitter applies at 40% of max or below, and never when max is 0.
		boolean shake = maxHealth != 0 && health <= maxHealth * 0.4;
		int absorptionLeft = absorptionFilledHalves;
		Matrix4f modelMatrix = matrixStack.m_85850_().m_85861_();
		// Hearts are drawn from the highest index down, and absorption is used up first. It
		// therefore fills the last hearts, and regular health fills indices from 0.
		for (int heartIndex = totalHalvesToRender / 2 - 1; heartIndex >= 0; heartIndex--) {
			// For example, heart 9 is on row 0 and heart 10 on row 1.
			int rowIndex = (int) Math.ceil((heartIndex + 1) / 10.0F) - 1;

			int xcoord = heartIndex % 10 * 8;
			int heartX = x + (flip ? -xcoord - 9 : xcoord);
			int heartY = y + rowIndex * rowStep * (vertFlipped ? -1 : 1);

			if (shake)
				heartY += random.nextInt(2);

			// The empty heart container is drawn first, and the fill is drawn over it.
			blitFlippable(modelMatrix, heartX, heartY, 25, 0, 9, 9, flip);

			if (absorptionLeft > 0) {
				// With an odd absorption count, the first absorption heart drawn (the highest
				// index) is a half (u 169). For example, 3 gives one half heart and one full
				// heart.
				if (absorptionLeft == absorptionFilledHalves && absorptionFilledHalves % 2 == 1)
					blitFlippable(modelMatrix, heartX, heartY, 169, 0, 9, 9, flip);
				else
					blitFlippable(modelMatrix, heartX, heartY, 160, 0, 9, 9, flip);

				absorptionLeft -= 2;
			} else {
				// Filled 7 gives full hearts (u 52) at indices 0–2 and a half heart (u 61) at
				// index 3.
				if (heartIndex * 2 + 1 < regularFilledHalves)
					blitFlippable(modelMatrix, heartX, heartY, 52, 0, 9, 9, flip);

				if (heartIndex * 2 + 1 == regularFilledHalves)
					blitFlippable(modelMatrix, heartX, heartY, 61, 0, 9, 9, flip);
			}
		}
		RenderSystem.m_69461_();
	}

	public double drawPotionEffects(Minecraft mc, PoseStack matrixStack, EntityInfoSession session, LivingEntity e, int x, int y, int h, boolean flippedHor, boolean flippedVer, double scale) {
		Collection<MobEffectInstance> effects = e.m_21220_();
		// -1 tells render there is no width to add.
		if (effects.isEmpty())
			return -1;
		// Sorted copy, using MobEffectInstance's natural order, so the icon order is stable from
		// frame to frame.
		effects = Ordering.natural().sortedCopy(effects);
		matrixStack.m_85836_();
		matrixStack.m_85837_(x, y, 0);
		RenderSystem.m_69478_();
		MobEffectTextureManager effectSprites = mc.m_91306_();
		// The icon pixel size combines the effects scale, the inverse screen scale and the auto UI
		// scale. Each slot is 25 of these pixels, and perColumn is how many slots fit in h, at
		// least 1: h 200 at pixel size 1 fits 8.
		double pixelSize = session.getEntityInfoEffectsScale() / scale * session.getAutoUIScale() / 2.0;
		double effectSize = 25 * pixelSize;
		int perColumn = Math.max(1, (int) (h / effectSize));
		int place = 0;
		for (MobEffectInstance pe : effects) {
			if (pe == null)
				continue;
			TextureAtlasSprite sprite = effectSprites.m_118732_(pe.m_19544_());
			if (sprite == null)
				continue;
			matrixStack.m_85836_();
			matrixStack.m_85841_((float) pixelSize, (float) pixelSize, 1.0F);
			
			// Icons fill columns top to bottom, then move to the next column.
			int column = place / perColumn;
			int row = place % perColumn;
			// When flipped, subtracting 18 makes the 18-px icon end at the anchor rather than
			// start there.
			matrixStack.m_85837_(flippedHor ? -18 - 25 * column : 25 * column, flippedVer ? -18 - 25 * row : 25 * row, 0);
			if (pe.m_19557_() <= 200 && !session.getEffectBlink())
				RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 0.4F);
			RenderSystem.m_157456_(0, sprite.m_118414_().m_118330_());
			GuiComponent.m_93200_(matrixStack, 0, 0, 0, 18, 18, sprite);
			RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
			place++;

			matrixStack.m_85849_();
		}
		matrixStack.m_85849_();
		// Columns are rounded up, and the width drops the 7-pixel gap after the last column. For
		// example, 3 effects at 2 per column and pixel size 1 return 50 − 7 = 43.
		int columns = (effects.size() + perColumn - 1) / perColumn;
		return effectSize * columns - 7 * pixelSize;
	}
	
	/**
	 * Draws one 9-by-9-style quad from the bound texture with the position shader. When flip is
	 * set, the left and right u coordinates are swapped, which mirrors the image without moving
	 * it.
	 */
	public void blitFlippable(Matrix4f matrix, int x, int y, int textureX, int textureY, int width, int height, boolean flip) {
		RenderSystem.m_157427_(GameRenderer::m_172817_);
		Tesselator tessellator = Tesselator.m_85913_();
		BufferBuilder vertexbuffer = tessellator.m_85915_();
		vertexbuffer.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85817_);
		// Texture pixel coordinates are multiplied by 0.00390625, which is 1/256.
		vertexbuffer.m_85982_(matrix, x, y + height, 0.0F).m_7421_((textureX + (flip ? width : 0)) * 0.00390625F, (textureY + height) * 0.00390625F).m_5752_();
		vertexbuffer.m_85982_(matrix, x + width, y + height, 0.0F).m_7421_((textureX + (flip ? 0 : width)) * 0.00390625F, (textureY + height) * 0.00390625F).m_5752_();
		vertexbuffer.m_85982_(matrix, x + width, y, 0.0F).m_7421_((textureX + (flip ? 0 : width)) * 0.00390625F, textureY * 0.00390625F).m_5752_();
		vertexbuffer.m_85982_(matrix, x, y, 0.0F).m_7421_((textureX + (flip ? width : 0)) * 0.00390625F, textureY * 0.00390625F).m_5752_();
		// Submits this single quad right away, so each heart layer is its own draw.
		tessellator.m_85914_();
	}
}
