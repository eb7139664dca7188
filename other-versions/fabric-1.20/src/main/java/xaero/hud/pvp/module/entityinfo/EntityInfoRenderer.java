/*
 * Draws an information panel about the living entity under the crosshair. Each frame render asks
 * the session's detector for a hit within the configured distance. It remembers that entity and,
 * when an integrated server is running, the server-side entity looked up by method_5667. The panel
 * then stays visible until the configured stay time passes without a new hit. Inside one try block
 * the panel draws, in order: an optional 3D model, the server-side entity's effect icons, an
 * armour row, heart rows and the name. The horizontal offset from the first two steps positions
 * the rest. The helper blitFlippable draws the heart sprites as textured quads that can be
 * mirrored for a right-aligned layout.
 */
package xaero.hud.pvp.module.entityinfo;

import com.google.common.collect.Ordering;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Collection;
import java.util.Random;

import net.minecraft.class_1058;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_2561;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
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
import net.minecraft.class_757;
import net.minecraft.class_898;

import org.joml.Matrix4f;

import xaero.common.misc.Misc;
import xaero.common.misc.OptimizedMath;
import xaero.hud.render.module.IModuleRenderer;
import xaero.hud.render.module.ModuleRenderContext;
import xaero.pvp.BetterPVP;

public class EntityInfoRenderer implements IModuleRenderer<EntityInfoSession> {
    /**
     * Sprite identifiers for hearts and armour. Armour is drawn through method_52706, and hearts
     * through blitFlippable.
     */
    public static final class_2960 HEART_CONTANER = new class_2960("hud/heart/container_blinking");
    public static final class_2960 NORMAL_HEART_FULL = new class_2960("hud/heart/full");
    public static final class_2960 NORMAL_HEART_HALF = new class_2960("hud/heart/half");
    public static final class_2960 ABSORBING_HEART_FULL = new class_2960("hud/heart/absorbing_full");
    public static final class_2960 ABSORBING_HEART_HALF = new class_2960("hud/heart/absorbing_half");
    public static final class_2960 ARMOR_EMPTY = new class_2960("hud/armor_empty");
    public static final class_2960 ARMOR_HALF = new class_2960("hud/armor_half");
    public static final class_2960 ARMOR_FULL = new class_2960("hud/armor_full");
    /**
     * Adds a 0–1 px vertical jitter to each heart when health is low.
     */
    private final Random random = new Random();

    @Override
    public void render(EntityInfoSession session, ModuleRenderContext c, class_332 guiGraphics, float partialTicks) {
        class_310 mc = class_310.method_1551();
        // update displayed entity
        long time = System.currentTimeMillis();
        // A hit replaces the displayed entity and refreshes the detection time. A miss keeps the
        // previous entity on screen until the stay time runs out.
        class_3966 objectMouseOver = session.getDetector().getMouseOver(mc, mc.field_1687, session.getEntityInfoDistance(), partialTicks);
        if (objectMouseOver != null && objectMouseOver.method_17782() instanceof class_1309) {
            session.setDisplayedEntity((class_1309) objectMouseOver.method_17782());
            if (mc.method_1576() != null) {
                // The server-side copy comes from the integrated server's world with the same key
                // as the client world. It is used only for effect icons and is set only when a
                // server is present.
                class_3218 theIntegratedServerWorld = mc.method_1576().method_3847(mc.field_1687.method_27983());
                if (theIntegratedServerWorld != null)
                    session.setDisplayedServerEntity((class_1309) theIntegratedServerWorld.method_14190(objectMouseOver.method_17782().method_5667()));
            }
            session.setLastDetection(time);
        }

        class_1309 displayedEntity = session.getDisplayedEntity();
        if (displayedEntity == null)
            return;
        // The stay value is in seconds: a stay of 3 hides the panel 3000 ms after the last
        // detection.
        if (time - session.getLastDetection() > 1000l * session.getEntityInfoStay())
            return;
        // This is a blink phase separate from the one used by the effect module. drawPotionEffects
        // reads it to fade nearly expired icons.
        if (System.currentTimeMillis() - session.getLastEffectBlink() > 500) {
            session.setLastEffectBlink(System.currentTimeMillis());
            session.setEffectBlink(!session.getEffectBlink());
        }

        // matrixStack for render states
        class_4587 matrixStack = guiGraphics.method_51448();

        try {
            // compute entity scale
            boolean flippedVer = c.flippedVertically;
            boolean flippedHor = c.flippedHorizontally;
            float resize = 1;
            // resize is the larger of 1, the entity width and half the height. A width of 1.4 with
            // a height of 2.7 gives 1.4, so the model scale is (int)(30 / 1.4) = 21.
            if (displayedEntity.method_17681() > resize)
                resize = displayedEntity.method_17681();
            if (displayedEntity.method_17682() > resize * 2)
                resize = displayedEntity.method_17682() / 2;

            if (session.getEntityInfoShowEntityModel()) {
                // Draw model
                matrixStack.method_46416(0, 0, -500);
                RenderSystem.enableDepthTest();
                drawEntityOnScreen(mc, matrixStack, c.x + (flippedHor ? c.w - 25 : 25), c.y + 35, (int) (30.0F / resize), displayedEntity, flippedHor);
                RenderSystem.disableDepthTest();
                matrixStack.method_46416(0, 0, 500);
            }
            class_1309 displayedServerEntity = session.getDisplayedServerEntity();
            // Text and bars start 55 px in when the model occupies the left side, and 5 px
            // otherwise.
            int healthOff = session.getEntityInfoShowEntityModel() ? 55 : 5;
            // draw buffs
            if (mc.method_1576() != null && session.getEntityInfoEffects() && displayedServerEntity != null) {
                // The available height runs from the anchor to the box bottom when flipped
                // vertically, and to the screen bottom otherwise. Without a model, the returned
                // icon width plus 3 px pushes the bars and name further in. A return of -1 means
                // no effects were drawn.
                int effectsOffset = (int) drawPotionEffects(mc, guiGraphics, session, displayedServerEntity, c.x + (flippedHor ? c.w - 3 : 3), c.y + (flippedVer ? c.h - 5 : 5), flippedVer ? c.y + c.h : c.screenHeight - c.y, flippedHor, flippedVer, c.screenScale);
                if (!session.getEntityInfoShowEntityModel() && effectsOffset != -1)
                    healthOff += 3 + effectsOffset;
            }
            // draw armor bar
            boolean renderedArmor = session.getEntityInfoShowArmour() && drawArmourBar(mc, guiGraphics, session, displayedEntity, c.x + (flippedHor ? c.w - healthOff : healthOff), c.y + 15 + (flippedVer ? 31 : 0), flippedHor);
            // draw health bar
            drawHealthBar(mc, guiGraphics, session, displayedEntity, c.x + (flippedHor ? c.w - healthOff : healthOff), c.y + 15 + (flippedVer ? 31 : 0) + 10 * (renderedArmor ? 1 : 0) * (flippedVer ? -1 : 1), flippedHor, flippedVer);

            // draw entity's name
            class_2561 component = Misc.getFixedDisplayName(displayedEntity);
            if (component != null) {
                String str;
                str = component.getString();
                // When flipped, the name is right-aligned by subtracting its pixel width from the
                // offset edge.
                int xCoord = c.x + (flippedHor ? c.w - healthOff - mc.field_1772.method_1727(str) : healthOff);
                guiGraphics.method_25303(mc.field_1772, str, xCoord, c.y + 5 + (flippedVer ? 52 : 0), 16777215);
            }
        } catch (Exception e) {
            BetterPVP.LOGGER.error("Please report this to SampleDev42 on PlanetMinecraft/MinecraftForums/CurseForge!", e);
        }
    }

    public void drawEntityOnScreen(class_310 mc, class_4587 matrixStack, int posX, int posY, int scale, class_1309 entity, boolean flip) {
        if (entity == null)
            return;

        class_898 rendermanager = mc.method_1561();

        if (rendermanager.field_4686 == null)
            return;
        // The entity's rotations are saved here and restored in the finally block, so the live
        // entity is left exactly as it was.
        float yBodyRotBU = entity.field_6283;
        float yRotBU = entity.method_36454();
        float yHeadRotBU = entity.field_6241;
        entity.field_6283 = 0;
        entity.method_36456(0);
        // Zeroing the body yaw makes the model face a fixed direction. The head keeps its turn
        // relative to the body.
        entity.field_6241 = yHeadRotBU - yBodyRotBU;
        // Push the matrixStack
        matrixStack.method_22903();
        // Translate to where the entity needs to be rendered
        matrixStack.method_46416(posX, posY, 50);
        // Undo default flip
        matrixStack.method_22905(-scale, scale, scale);
        // The negative X scale mirrors the model, and the 180° Z rotation turns it upright again.
        // The 30° X tilt then shows it from slightly above.
        OptimizedMath.rotatePose(matrixStack, 180, OptimizedMath.ZP);
        // Look slightly down
        OptimizedMath.rotatePose(matrixStack, 30, OptimizedMath.XP);
        // ***
        // make characters look diagonally in more tight spaces
        // Compute the "width/depth" of the entity relative to the currently used gui scale
        float width = entity.method_17681() * scale / 30;
        // Can't have a width/depth less than 1
        if (width < 1)
            width = 1;
        // Compute the cosine of the angle to look diagonally relative to the width/depth of the entity (same length sides in a 90 triangle scenario)
        double cos = Math.sqrt(2) / 2 / width;
        // Safety
        if (cos > 1)
            cos = 1;
        // Look diagonally
        float rotation = (float) Math.toDegrees(Math.acos(cos));
        // The diagonal turn depends on width = entity width × scale / 30, floored at 1. A width of
        // 1 gives acos(0.707) = 45°, and 2 gives acos(0.354) ≈ 69°. Flipping mirrors the angle.
        OptimizedMath.rotatePose(matrixStack, flip ? -rotation : rotation, OptimizedMath.YP);
        // ***
        matrixStack.method_46416(0, -entity.method_17682() / 2, 0);

        // Disable shadow rendering
        rendermanager.method_3948(false);
        // Set up entity lighting
        class_308.method_24211();
        // The method_1842 option field is forced to true only for the duration of this draw, and
        // the finally block restores it.
        boolean hideGUIBU = mc.field_1690.field_1842;
        mc.field_1690.field_1842 = true;
        try {
            class_4597.class_4598 buffer = class_310.method_1551().method_22940().method_23000();
            class_5365 graphicsModeBU = mc.field_1690.method_42534().method_41753();
            // The graphics mode is switched for this single render call and then put back.
            mc.field_1690.method_42534().method_41748(class_5365.field_25428);

            // Actually do the render
            rendermanager.method_3954(entity, 0.0D, 0.0D, 0.0D, 0.0F, 1.0f, matrixStack, buffer, 0xF000F0);
            mc.field_1690.method_42534().method_41748(graphicsModeBU);

            // Calling method_22993 on the buffer issues the batched model draw here, while this
            // pose and these option values are still in effect.
            buffer.method_22993();
        } finally {
            mc.field_1690.field_1842 = hideGUIBU;
            // Restore shadow rendering
            rendermanager.method_3948(true);
            RenderSystem.disableBlend();
            // Restoring the rotations in finally means they are restored even when rendering
            // throws.
            entity.field_6283 = yBodyRotBU;
            entity.method_36456(yRotBU);
            entity.field_6241 = yHeadRotBU;
            // Pop the matrix stack
            matrixStack.method_22909();

        }
    }

    public boolean drawArmourBar(class_310 mc, class_332 guiGraphics, EntityInfoSession session, class_1309 entity, int x, int y, boolean flip) {
        // Returns false and draws nothing at zero armour. The caller uses this to decide whether
        // the health bar moves down a row.
        int armorValue = entity.method_6096();
        if (armorValue > 0) {
            if (session.getEntityInfoArmourNumbers()) {
                // Draw a full armor icon and the numbers next to it
                guiGraphics.method_52706(ARMOR_FULL, x - (flip ? 8 : 0), y, 9, 9);
                guiGraphics.method_25303(mc.field_1772, armorValue + "/20", x + (flip ? - 11 - mc.field_1772.method_1727(armorValue + "/20") : 11), y, 0xFFFFFF);
            } else {
                // Draw all armor icons
                for (int iconIndex = 0; iconIndex < 10; iconIndex++) {
                    int iconX = x + (flip ? -8 - iconIndex * 8 : iconIndex * 8);
                    // Each icon covers two armour points. With armour 7, icons 0–2 are full (1, 3,
                    // 5 < 7), icon 3 is half (7 == 7) and icons 4–9 are empty.
                    if (iconIndex * 2 + 1 < armorValue) {
                        guiGraphics.method_52706(ARMOR_FULL, iconX, y, 9, 9);
                    } else if (iconIndex * 2 + 1 == armorValue) {
                        guiGraphics.method_52706(ARMOR_HALF, iconX, y, 9, 9);
                    } else if (iconIndex * 2 + 1 > armorValue) {
                        guiGraphics.method_52706(ARMOR_EMPTY, iconX, y, 9, 9);
                    }
                }
            }
            return true;
        }
        return false;
    }

    public void drawHealthBar(class_310 mc, class_332 guiGraphics, EntityInfoSession session, class_1309 entity, int xCoord, int c_y, boolean flip, boolean vertFlipped) {
        class_4587 matrixStack = guiGraphics.method_51448();

        // Health and absorption are rounded up to whole numbers before counting half-hearts.
        int health = class_3532.method_15386(entity.method_6032());

        float maxHealth = class_3532.method_15384(entity.method_26825(class_5134.field_23716));
        float absorptionAmount = class_3532.method_15386(entity.method_6067());

        // Health string
        if (session.getEntityInfoHealthNumbers()) {
                // In numbers mode the text carries the values, and the counts are reset so the
                // loop draws a single heart. That heart is absorbing when there is absorption and
                // full otherwise.
                String text = health + "/" + (int) maxHealth;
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
                guiGraphics.method_25303(mc.field_1772, text, xCoord + (flip ? -11 - mc.field_1772.method_1727(text) : 11), c_y, -1);
        }

        // Prepare the matrixStack for render
        RenderSystem.enableBlend();

        // + 1 rounds up to whole hearts
        // * 2 is for half hearts
        int healF = (int) (maxHealth + 1) / 2 * 2;
        // health2 is the count of filled half-hearts. It differs from health only after the bar is
        // capped below.
        int health2 = health;
        int abs = (int) (absorptionAmount + 1) / 2 * 2;
        int abs2 = (int) absorptionAmount;

        // limit is the maximum number of half-hearts, from the session's heart setting.
        int NUMBER_OF_HEARTS = (int) session.getEntityInfoMaxHearts();
        int limit = 2 * NUMBER_OF_HEARTS;

        if (healF > limit) {
            healF = limit;
            // The fill is scaled proportionally when the bar is capped. Health 30 of 40 with a
            // limit of 20 gives round(30 × 20 / 40) = 15 half-hearts.
            health2 = maxHealth == 0 ? 0 : Math.round(health * healF / maxHealth);
        }

        // Absorption is capped on its own, so health and absorption together can reach twice the
        // limit.
        if(abs > limit){
            abs2 = limit;
            abs = limit;
        }

        int hp_abs = healF + abs;

        // rows counts ten hearts per row. The row spacing shrinks by 1 px for each row beyond two,
        // down to 3 px: 2 rows give 10, 4 rows give 8, and 9 or more rows give 3.
        int rows = class_3532.method_15386(hp_abs / (2.0F * 10.0F));
        int rowStep = Math.max(10 - (rows - 2), 3);

        // The hearts shake only when health is at or below 40% of the maximum and the maximum is
        // non-zero.
        boolean shake = maxHealth != 0 && health <= 0.4 * maxHealth;
        int absorptionLeft = abs2;
        Matrix4f modelMatrix = matrixStack.method_23760().method_23761();
        // Iterates from the last heart down, so the absorbing hearts fill the highest slots,
        // followed by the regular health hearts.
        for (int half_ind = hp_abs / 2 - 1; half_ind >= 0; half_ind--) {
            // Compute the row the heart is on, each row is 9 pixels of height + step height
            int rowIndex = (int) Math.ceil((half_ind + 1) / 10f) - 1;
            // Compute the heart's X coord, each heart is 8 px appart with flipping needed as well
            int xcoord = half_ind % 10 * 8;
            // + 9 so we don't leave the whole bar after a horizontal flip
            int heartX = xCoord + (flip ? -xcoord - 9 : xcoord);
            // Taking in to account the constant row step and changing it based on the row number and the overall number of rows
            int heartY = c_y + rowIndex * rowStep * (vertFlipped ? -1 : 1);
            if (shake)
                heartY += random.nextInt(2);
            // *** Render the separate bits of the heart
            // Container/background
            blitFlippable(mc, modelMatrix, HEART_CONTANER, heartX, heartY, 9, 9, flip);
            if (absorptionLeft > 0) {
                // An odd absorption amount makes the first heart drawn, which is the last slot, a
                // half heart. Absorption 3 gives a half heart followed by one full heart.
                if (absorptionLeft == abs2 && abs2 % 2 == 1) {
                    blitFlippable(mc, modelMatrix, ABSORBING_HEART_HALF, heartX, heartY, 9, 9, flip);
                } else {
                    // Absorption
                    blitFlippable(mc, modelMatrix, ABSORBING_HEART_FULL, heartX, heartY, 9, 9, flip);
                }
                absorptionLeft -= 2;
            } else {
                // Regular health full
                if (half_ind * 2 + 1 < health2)
                    blitFlippable(mc, modelMatrix, NORMAL_HEART_FULL, heartX, heartY, 9, 9, flip);
                // Regular health half
                if (half_ind * 2 + 1 == health2)
                    blitFlippable(mc, modelMatrix, NORMAL_HEART_HALF, heartX, heartY, 9, 9, flip);
            }
        }
        RenderSystem.disableBlend();
    }

    public double drawPotionEffects(class_310 mc, class_332 guiGraphics, EntityInfoSession session, class_1309 e, int x, int y, int maxHeight, boolean flippedHor, boolean flippedVert, double scale) {
        // Returns -1 when there are no effects. The caller then adds no offset.
        Collection<class_1293> collection = e.method_6026();
        if (collection.isEmpty())
            return -1;
        collection = Ordering.natural().sortedCopy(collection);
        class_4587 matrixStack = guiGraphics.method_51448();
        matrixStack.method_22903();
        matrixStack.method_46416(x, y, 0);

        RenderSystem.enableBlend();
        class_4074 potionspriteuploader = mc.method_18505();

        // Icons are 18 px in 25 px cells. perColumn is how many cells fit in maxHeight (at least
        // one), and effects fill one column before starting the next.
        double pixelSize = session.getEntityInfoEffectsScale() / scale * session.getAutoUIScale() / 2;
        // Each cell is 25 units, scaled by the effect-scale setting divided by the screen scale,
        // times the auto UI scale, halved.
        double effectSize = 25.0 * pixelSize;
        int perColumn = Math.max(1, (int) (maxHeight / effectSize));
        int place = 0;

        for (class_1293 effectinstance : collection) {
            if (effectinstance == null)
                continue;
            class_1058 textureatlassprite = potionspriteuploader.method_18663(effectinstance.method_5579());
            if (textureatlassprite == null)
                continue;
            matrixStack.method_22903();
            matrixStack.method_22905((float)pixelSize, (float)pixelSize, 1);
            int column = place / perColumn;
            int row = place % perColumn;
            // When flipped, each cell is offset by -18 so that the icon's far edge, not its near
            // edge, lands on the column or row line.
            matrixStack.method_46416(flippedHor ? (float)(0.0F - 18 - 25 * column) : 25 * column, flippedVert ? (float)(0.0F - 18 - 25 * row) : 25 * row, 0f);

            float alpha = 1;
            // Unlike the effect module, this fade has no enable switch. It always applies when
            // method_48559 is false and the duration value is at most 200, fading to alpha 0.4
            // during the off phase.
            if(!effectinstance.method_48559() && effectinstance.method_5584() <= 200 && !session.getEffectBlink()){
                alpha = 0.4F;
            }

            guiGraphics.method_48465(0, 0, 0, 18, 18, textureatlassprite, 1, 1, 1, alpha);
            place++;
            matrixStack.method_22909();
        }
        matrixStack.method_22909();
        // Ceiling division: 6 effects at 4 per column give 2 columns.
        int columns = (collection.size() + perColumn - 1) / perColumn;
        // Drops the 7 px gap after the last icon: 2 columns at pixelSize 1 give 50 - 7 = 43.
        // Skipped entries still count toward the columns.
        return effectSize * columns - 7 * pixelSize;
    }

    /**
     * Draws one sprite from the method_52699 atlas as a quad with the given corner and size, using
     * the pose matrix passed in.
     */
    public void blitFlippable(class_310 mc, Matrix4f matrix, class_2960 sprite, int x, int y, int width, int height, boolean flip) {
        class_1058 textureAtlasSprite = mc.method_52699().method_18667(sprite);
        RenderSystem.setShaderTexture(0, textureAtlasSprite.method_45852());
        RenderSystem.setShader(class_757::method_34542);
        class_289 tessellator = class_289.method_1348();
        class_287 vertexbuffer = tessellator.method_1349();
        vertexbuffer.method_1328(class_293.class_5596.field_27382, class_290.field_1585);
        // When flip is set, the two U texture coordinates are exchanged between the left and right
        // edges, which mirrors the sprite horizontally. V is unchanged.
        vertexbuffer.method_22918(matrix, x, y + height, 0.0f).method_22913(flip ? textureAtlasSprite.method_4577() : textureAtlasSprite.method_4594(), textureAtlasSprite.method_4575()).method_1344();
        vertexbuffer.method_22918(matrix, x + width, y + height, 0.0f).method_22913(flip ? textureAtlasSprite.method_4594() : textureAtlasSprite.method_4577(), textureAtlasSprite.method_4575()).method_1344();
        vertexbuffer.method_22918(matrix, x + width, y, 0.0f).method_22913(flip ? textureAtlasSprite.method_4594() : textureAtlasSprite.method_4577(), textureAtlasSprite.method_4593()).method_1344();
        vertexbuffer.method_22918(matrix, x, y, 0.0f).method_22913(flip ? textureAtlasSprite.method_4577() : textureAtlasSprite.method_4594(), textureAtlasSprite.method_4593()).method_1344();
        // Each call draws its single quad immediately through the shared tessellator, rather than
        // batching across hearts.
        tessellator.method_1350();
    }
}
