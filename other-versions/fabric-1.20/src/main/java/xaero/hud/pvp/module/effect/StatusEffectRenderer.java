/*
 * Draws the status-effect icons of the client's own player as a HUD module. render returns early
 * when the player has no effects; otherwise renderEffects sorts a copy of the effects and advances
 * the blink timer kept in the StatusEffectSession. It then hands off to one of two layouts.
 * renderCentered places the icons in a single horizontal strip centred on the module box.
 * renderNormal stacks one row per effect, with an icon, a name or duration line and an optional
 * second line. Both layouts read the same session flags and fade an icon whose duration value is
 * 200 or less while the blink phase is off.
 */
package xaero.hud.pvp.module.effect;

import com.google.common.collect.Ordering;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Collection;
import java.util.Iterator;

import net.minecraft.class_1058;
import net.minecraft.class_1291;
import net.minecraft.class_1292;
import net.minecraft.class_1293;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4074;

import xaero.hud.render.module.IModuleRenderer;
import xaero.hud.render.module.ModuleRenderContext;

public class StatusEffectRenderer implements IModuleRenderer<StatusEffectSession> {
    @Override
    public void render(StatusEffectSession session, ModuleRenderContext c, class_332 guiGraphics, float partialTicks) {
        class_310 mc = class_310.method_1551();
        if(mc.field_1724.method_6026().isEmpty())
            return;
        renderEffects(session, guiGraphics, c, mc);
    }

    private void renderEffects(StatusEffectSession session, class_332 guiGraphics, ModuleRenderContext c, class_310 mc){

        // When flipped vertically, drawing starts 30 px above the bottom of the box, and
        // renderNormal then steps c.y upward instead of downward.
        if (c.flippedVertically) {
            c.y += c.h - 30;
        }

        // get effects in their natural order
        Collection<class_1293> collection = mc.field_1724.method_6026();
        if (collection.isEmpty())
            return;
        // Sorts a copy using the elements' natural ordering, so the player's own collection is
        // never reordered.
        collection = Ordering.natural().sortedCopy(collection);
        RenderSystem.enableBlend();
        if (session.isBlinkEnabled()) {
            // Inverts the shared blink phase at most once every 500 ms, so faded icons alternate
            // about twice a second.
            if (System.currentTimeMillis() - session.getLastBlink() > 500) {
                session.setLastBlink(System.currentTimeMillis());
                session.setBlink(!session.getBlink());
            }
        }
        if(session.isCentered()){
            renderCentered(session, guiGraphics, c, mc, collection);
            return;
        }
        renderNormal(session, guiGraphics, c, mc, collection);
    }

    private void renderCentered(StatusEffectSession session, class_332 guiGraphics, ModuleRenderContext c, class_310 mc, Collection<class_1293> collection){
        class_4074 potionspriteuploader = mc.method_18505();
        float durationFactor = 1.0F;
        int columnWidth = 27;
        // 182 / 27 = 6 icons fit at the default column width. With 8 icons the width shrinks to
        // 182 / 8 = 22, so the strip never exceeds 182 px.
        int defaultEffectAmount = 182 / columnWidth;
        if (collection.size() > defaultEffectAmount)
            columnWidth = 182 / collection.size();
        int totalSize = collection.size() * columnWidth;
        // With 8 icons at width 22, totalSize is 176 and the strip starts 88 px left of the box
        // centre. When flipped, it starts 88 px right of the centre and walks left.
        int firstColumn = c.x + c.w / 2 + totalSize/2 * (c.flippedHorizontally ? 1 : -1);
        // A leftward walk begins from the right edge of the strip, so the first column's left edge
        // sits one column width in from that edge.
        if (c.flippedHorizontally)
            firstColumn -= columnWidth;
        // Centres the 18 px icon in its column: width 22 gives an offset of (22 - 18) / 2 = 2.
        int currentX = firstColumn + (columnWidth - 18) / 2;
        int currentY = c.y+7;
        int name_bottom_offset = 15;

        Iterator<class_1293> effectsIterator = collection.iterator();
        while (effectsIterator.hasNext()) {
            class_1293 effectinstance = effectsIterator.next();
            int duration = effectinstance.method_5584();
            float buff_alpha = 1.0F;
            // An icon is faded to alpha 0.2 only when all four conditions hold: method_48559 is
            // false, the duration value is at most 200, blinking is enabled and the blink phase is
            // off.
            if (!effectinstance.method_48559() && duration <= 200 && !session.getBlink() && session.isBlinkEnabled()) {
                buff_alpha = 0.2F;
            }
            class_1291 effect = effectinstance.method_5579();

            // Draw Buff sprite
            class_1058 sprite = potionspriteuploader.method_18663(effect);
            if (sprite != null) {
                RenderSystem.setShaderTexture(0, sprite.method_45852());
                guiGraphics.method_48465(currentX, currentY, 0, 18, 18, sprite, 1, 1, 1, buff_alpha);
            }
            // Draw Duration
            class_2561 effect_time = class_1292.method_5577(effectinstance, durationFactor, mc.field_1687.method_54719().method_54748());
            int level = effectinstance.method_5578();
            String levelS = "";
            // Level 0 shows no number. Higher levels are shown one-based, so level 1 is drawn as
            // "2".
            if (level > 0)
                levelS = "" + (effectinstance.method_5578() + 1);
            guiGraphics.method_25303(mc.field_1772, levelS, currentX, currentY, 16777215);
            // The duration text is centred on x + 10 and placed 15 px below the top of the icon.
            guiGraphics.method_27535(mc.field_1772, effect_time, currentX + 10 - mc.field_1772.method_27525(effect_time) / 2, currentY + name_bottom_offset, 16777215);

            RenderSystem.enableBlend();
            currentX += columnWidth * (c.flippedHorizontally ? -1 : 1);
        }
    }

    private void renderNormal(StatusEffectSession session, class_332 guiGraphics, ModuleRenderContext c, class_310 mc, Collection<class_1293> collection){
        int buffMaxCount = 6;
        int rowHeight = 25;
        // Past 6 effects the rows compress to fit 135 px. For example, 10 effects give 135 / 9 =
        // 15 px per row.
        if (collection.size() > buffMaxCount)
            rowHeight = 135 / (collection.size() - 1);
        Iterator<class_1293> effectsIterator = collection.iterator();
        class_4074 potionspriteuploader = mc.method_18505();
        while (effectsIterator.hasNext()) {
            class_1293 effectinstance = effectsIterator.next();
            int duration = effectinstance.method_5584();
            float buff_alpha = 1.0F;
            if (!effectinstance.method_48559() && duration <= 200 && !session.getBlink() && session.isBlinkEnabled()) {
                buff_alpha = 0.2F;
            }
            class_1291 effect = effectinstance.method_5579();

            // Draw Buff sprite
            class_1058 sprite = potionspriteuploader.method_18663(effect);
            if (sprite != null) {
                RenderSystem.setShaderTexture(0, sprite.method_45852());
                guiGraphics.method_48465(c.flippedHorizontally ? c.x + c.w - 24 : c.x + 6, c.y + 7, 0, 18, 18, sprite, 1, 1, 1, buff_alpha);
            }
            // Draw Name
            class_2561 effect_name = null;
            class_2561 effect_time = class_1292.method_5577(effectinstance, 1.0F, mc.field_1687.method_54719().method_54748());
            // With names hidden, the duration takes the first text line and effect_time becomes
            // null, so the second line is skipped below.
            if(!session.shouldShowNames()){
                effect_name = effect_time;
                effect_time = null;
            }
            else{
                effect_name = class_2561.method_43471(effect.method_5567());
                // Only levels 1 to 9 get a numeral suffix, built from a translation key with the
                // one-based value. Level 2 uses "enchantment.level.3".
                if(effectinstance.method_5578() >= 1 && (effectinstance.method_5578()) <= 9) {
                    effect_name.method_10855().add(class_2561.method_43470(" "));
                    effect_name.method_10855().add(class_2561.method_43471("enchantment.level." + (effectinstance.method_5578() + 1)));
                }
            }
            int level = effectinstance.method_5578();
            String levelS = "";
            if (level > 0)
                levelS = "" + (effectinstance.method_5578() + 1);
            // The level number is drawn at the icon's own top-left corner, so it overlays the
            // sprite.
            guiGraphics.method_25303(mc.field_1772, levelS, c.flippedHorizontally ? c.x + c.w - 24 : c.x + 6, c.y + 7, 16777215);
            guiGraphics.method_27535(mc.field_1772, effect_name, c.flippedHorizontally ? c.x + c.w - 28 - mc.field_1772.method_27525(effect_name) : c.x + 10 + 18, c.y + 7, 16777215);
            if(effect_time != null)
                guiGraphics.method_27535(mc.field_1772, effect_time, c.flippedHorizontally ? c.x + c.w - 28 - mc.field_1772.method_27525(effect_time) : c.x + 10 + 18, c.y + 7 + 10, 16777215);

            RenderSystem.enableBlend();
            // Moves c.y on the shared context after each row, so the next effect is drawn one row
            // lower, or one row higher when flipped vertically.
            c.y += c.flippedVertically ? -rowHeight : rowHeight;
        }
    }
}
