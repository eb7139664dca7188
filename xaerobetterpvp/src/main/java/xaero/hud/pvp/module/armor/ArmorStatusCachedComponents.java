/*
 * Builds the text pieces that the armor status display shows: arrow counts, food restore values,
 * durability readouts, labels with counts, and enchantment lines. Each piece is a
 * CachedComponentSupplier built from a lambda that reads positional values from an Object array
 * and casts them to fixed types. Callers must therefore pass the arguments in exactly the order
 * and boxed types the lambda expects, or the cast fails. The four arrays each hold 32 suppliers
 * built from the same lambda, so only the index tells them apart.
 */
package xaero.hud.pvp.module.armor;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Registry;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.Enchantment;

import xaero.common.gui.component.CachedComponentSupplier;

public class ArmorStatusCachedComponents {
  static final CachedComponentSupplier ARROW_COUNT = new CachedComponentSupplier(
      args -> {
        // Expects args[0] to be the count and args[1] the total; for example, 12 and 64 give
        // "12/64".
        int count = (Integer) args[0];
        int totalCount = (Integer) args[1];
        return new TextComponent(count + "/" + totalCount);
      }
  );

  static final CachedComponentSupplier[] FOOD_RESTORES = new CachedComponentSupplier[32];
  static {
    for (int i = 0; i < FOOD_RESTORES.length; i++) {
      FOOD_RESTORES[i] = new CachedComponentSupplier(
          args -> {
            // args[0] must be a boxed Double and is appended after the translated prefix and a
            // space. Double concatenation keeps the decimal, so 4.0 shows as "4.0".
            double restoreValue = (Double) args[0];

            MutableComponent result = new TranslatableComponent("gui.xaero_restores");
            result.m_7360_().add(new TextComponent(" " + restoreValue));

            return result;
          }
      );
    }
  }

  static final CachedComponentSupplier[] DURABILITY = new CachedComponentSupplier[32];
  static {
    for (int i = 0; i < DURABILITY.length; i++) {
      DURABILITY[i] = new CachedComponentSupplier(
          args -> {
            // Type 0 shows the percent, type 1 shows left/max, type 3 shows nothing, and any other
            // value shows both.
            int type = (Integer) args[0];
            if (type == 3) {
              return new TextComponent("");
            }

            int maxDamage = (Integer) args[1];
            int currentDamage = (Integer) args[2];

            MutableComponent result;
            int durabilityLeft = maxDamage - currentDamage;
            // maxDamage must be nonzero, or this integer division throws ArithmeticException. The
            // division truncates: max 250 and current damage 200 leave 50, so percent is 20.
            int percent = durabilityLeft * 100 / maxDamage;

            if (type == 0) {
              result = new TextComponent(percent + "%");
            } else if (type == 1) {
              result = new TextComponent(durabilityLeft + "/" + maxDamage);
            } else {
              result = new TextComponent(durabilityLeft + "/" + maxDamage + " (" + percent + "%)");
            }

            // Thresholds are checked from lowest up, so 20% turns red. Above 75% the text keeps
            // its default color.
            if (percent <= 5) {
              result = result.m_130940_(ChatFormatting.LIGHT_PURPLE);
            } else if (percent <= 25) {
              result = result.m_130940_(ChatFormatting.RED);
            } else if (percent <= 50) {
              result = result.m_130940_(ChatFormatting.GOLD);
            } else if (percent <= 75) {
              result = result.m_130940_(ChatFormatting.YELLOW);
            }

            return result;
          }
      );
    }
  }

  static final CachedComponentSupplier[] LABEL_WITH_COUNT = new CachedComponentSupplier[32];
  static {
    for (int i = 0; i < LABEL_WITH_COUNT.length; i++) {
      LABEL_WITH_COUNT[i] = new CachedComponentSupplier(
          args -> {
            Component label = (Component) args[0];
            int count = (Integer) args[1];
            boolean flipped = (Boolean) args[2];

            // With a count of 3, flipped yields "(3) Label" and unflipped yields "Label (3)". In
            // both cases the label is added as a child of the first component.
            MutableComponent result = flipped ? new TranslatableComponent("(" + count + ") ") : new TextComponent("");
            result.m_7360_().add(label);

            if (!flipped) {
              result.m_7360_().add(new TextComponent(" (" + count + ")"));
            }

            return result;
          }
      );
    }
  }

  static final CachedComponentSupplier[] ENCHANTS = new CachedComponentSupplier[32];
  static {
    for (int j = 0; j < ENCHANTS.length; j++) {
      ENCHANTS[j] = new CachedComponentSupplier(
          args -> {
            ListTag enchants = (ListTag) args[0];
            int color = (Integer) args[1];

            // Each entry of the list is read as a compound holding a string "id" and a short
            // "lvl".
            int count = enchants.size();

            StringBuilder lineBuilder = new StringBuilder();
            for (int enchantIndex = 0; enchantIndex < count; enchantIndex++) {
              String id = enchants.m_128728_(enchantIndex).m_128461_("id");
              short lvl = enchants.m_128728_(enchantIndex).m_128448_("lvl");
              String name = "";
              Enchantment enchantment = Registry.f_122825_.m_7745_(ResourceLocation.m_135820_(id));
              // An id missing from the registry leaves the name empty, and translateEnchant appends
              // nothing for it. The ", " separator before it is still added.
              if (enchantment != null) {
                name = enchantment.m_44700_(lvl).getString();
              }

              if (enchantIndex > 0) {
                lineBuilder.append(", ");
              }

              // The total enchantment count is passed on, so every name in the line is shortened
              // once there is more than one enchantment.
              translateEnchant(lineBuilder, name, count);
            }

            String labelString = lineBuilder.toString();

            // The integer is applied as an RGB color to the whole joined line.
            return new TextComponent(labelString).m_130938_(style -> style.m_178520_(color));
          }
      );
    }
  }

  // With several enchantments, all words but the last are shortened to two letters.
  private static void translateEnchant(StringBuilder lineBuilder, String name, int count) {
    // Trace with count 2 and "Protection IV": the first word is not last and longer than two
    // letters, so it becomes "Pr-". The last word is appended unchanged, giving "Pr-IV". A
    // non-last word of two letters or fewer is appended with no separator.
    if (name != null && !name.isEmpty()) {
      if (count <= 1) {
        lineBuilder.append(name);
      } else {
        String[] words = name.split(" ");

        for(int i = 0; i < words.length; ++i) {
          String word = words[i];
          if (i != words.length - 1 && word.length() > 2) {
            lineBuilder.append(word.substring(0, 1).toUpperCase()).append(word.substring(1, 2).toLowerCase()).append("-");
          } else {
            lineBuilder.append(word);
          }
        }
      }
    }
  }

}
