/*
 * Builds the text shown by an armor-status display: arrow counts, food restore values, durability
 * readouts, labels with item counts, and enchantment lists. Each supplier wraps a lambda that
 * reads positional arguments from an Object array and casts them, so callers must pass values in
 * the order and types each lambda expects. Enchantment lists are shortened by translateEnchant
 * whenever an item has more than one enchantment.
 */
package xaero.hud.pvp.module.armor;

import net.minecraft.class_124;
import net.minecraft.class_1887;
import net.minecraft.class_2499;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_5250;
import net.minecraft.class_7923;

import xaero.common.gui.component.CachedComponentSupplier;

public class ArmorStatusCachedComponents {
	
	/**
	 * Expects two ints and writes them as "count/total", e.g. 12 and 64 give "12/64".
	 */
	static final CachedComponentSupplier ARROW_COUNT = new CachedComponentSupplier((args) -> {
		int count = (int) args[0];
		int totalCount = (int) args[1];
		return class_2561.method_43470(count + "/" + totalCount);
	});

	static final CachedComponentSupplier[] FOOD_RESTORES;
	static final CachedComponentSupplier[] DURABILITY;
	static final CachedComponentSupplier[] LABEL_WITH_COUNT;
	static final CachedComponentSupplier[] ENCHANTS;
	
	static {
		
		// All 32 slots in each array hold a separate supplier built from the same lambda.
		FOOD_RESTORES = new CachedComponentSupplier[32];
		for (int i = 0; i < FOOD_RESTORES.length; i++) {
			FOOD_RESTORES[i] = new CachedComponentSupplier((args) -> {
				// The first argument must be a boxed Double; a boxed Integer would fail the cast.
				double restoreValue = (double) args[0];
				class_5250 result = class_2561.method_43471("gui.xaero_restores");
				result.method_10855().add(class_2561.method_43470(" " + restoreValue));
				return result;
			});
		}
		
		DURABILITY = new CachedComponentSupplier[32];
		for (int i = 0; i < DURABILITY.length; i++) {
			DURABILITY[i] = new CachedComponentSupplier((args) -> {
				// type 3 shows no durability text
				int type = (int) args[0];
				if (type == 3) {
					return class_2561.method_43473();
				}
				
				int maxDamage = (int) args[1];
				int currentDamage = (int) args[2];
				int durabilityLeft = maxDamage - currentDamage;
				// Integer division truncates, so 1 left of 3 gives 33; maxDamage must be nonzero.
				// For example, max 250 and damage 200 leave 50, which is 20 percent and takes the
				// 25-or-less color.
				int percent = durabilityLeft * 100 / maxDamage;

				class_5250 result;
				// Type 0 gives the percentage and type 1 gives left/max; any other value except 3
				// gives both.
				if (type == 0) {
					result = class_2561.method_43470(percent + "%");
				} else if (type == 1) {
					result = class_2561.method_43470(durabilityLeft + "/" + maxDamage);
				} else {
					result = class_2561.method_43470(durabilityLeft + "/" + maxDamage + " (" + percent + "%)");
				}
				
				// color the text by remaining durability
				if (percent <= 5) { result = result.method_27692(class_124.field_1076); }
				else if (percent <= 25) { result = result.method_27692(class_124.field_1061); }
				else if (percent <= 50) { result = result.method_27692(class_124.field_1065); }
				else if (percent <= 75) { result = result.method_27692(class_124.field_1054); }
				return result;
			});
		}
		
		LABEL_WITH_COUNT = new CachedComponentSupplier[32];
		for (int i = 0; i < LABEL_WITH_COUNT.length; i++) {
			LABEL_WITH_COUNT[i] = new CachedComponentSupplier((args) -> {
				class_2561 label = (class_2561) args[0];
				int count = (int) args[1];
				boolean flipped = (boolean) args[2];
				// When flipped, the count is written before the label, as "(3) Label"; otherwise
				// after it, as "Label (3)".
				class_5250 result = flipped ? class_2561.method_43470("(" + count + ") ") : class_2561.method_43470("");
				result.method_10855().add(label);
				if (!flipped) {
					result.method_10855().add(class_2561.method_43470(" (" + count + ")"));
				}
				return result;
			});
		}

		ENCHANTS = new CachedComponentSupplier[32];
		for (int j = 0; j < ENCHANTS.length; j++) {
			ENCHANTS[j] = new CachedComponentSupplier((args) -> {
				class_2499 enchants = (class_2499) args[0];
				int color = (int) args[1];
				// The full list size is passed to translateEnchant, so a lone enchantment keeps
				// its full name while two or more are abbreviated.
				int count = enchants.size();
				StringBuilder lineBuilder = new StringBuilder();
				for (int enchantIndex = 0; enchantIndex < count; enchantIndex++) {
					String id = enchants.method_10602(enchantIndex).method_10558("id");
					short lvl = enchants.method_10602(enchantIndex).method_10568("lvl");
					String name = "";
					// An id with no registered enchantment leaves the name empty, and
					// translateEnchant then appends nothing for it.
					class_1887 enchantment = (class_1887) class_7923.field_41176.method_10223(class_2960.method_12829(id));
					if (enchantment != null) {
						name = enchantment.method_8179(lvl).getString();
					}
					if (enchantIndex > 0) {
						lineBuilder.append(", ");
					}
					translateEnchant(lineBuilder, name, count);
				}
				String labelString = lineBuilder.toString();
				// The joined line becomes one component, with the color argument applied to all of
				// it.
				return class_2561.method_43470(labelString).method_54663(color);
			});
		}
	}
	
	private static void translateEnchant(StringBuilder lineBuilder, String name, int count) {
		if(name == null || name.isEmpty())
			return;
		// With several enchantments, each word except the last is cut to two letters plus a
		// hyphen, so "Fire Protection IV" becomes "Fi-Pr-IV".
		if (count <= 1) {
			lineBuilder.append(name);
		} else {
			String[] words = name.split(" ");
			for (int i = 0; i < words.length; i++) {
				String word = words[i];

				// Words of two characters or fewer are appended whole, with no hyphen after them.
				if (i == words.length - 1 || word.length() <= 2) {
					lineBuilder.append(word);
				} else {
					lineBuilder.append(word.substring(0, 1).toUpperCase())
							.append(word.substring(1, 2).toLowerCase())
							.append("-");
				}
			}
		}
	}

}
