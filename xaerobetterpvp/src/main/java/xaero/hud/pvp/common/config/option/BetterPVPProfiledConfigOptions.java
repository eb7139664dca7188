/*
 * Builds a fixed catalogue of settings as static constants. Each one gets a string id, a default
 * value, a translated display name and, for some, a tooltip, a value range, a validator or a
 * custom display getter. Three builder kinds are used: on/off flags, integer index ranges, and
 * decimal values that move in fixed steps. Every builder ends by receiving the shared private
 * list, and registerAll later walks that list to hand each option to a ConfigOptionManager. The
 * list is filled during class initialization, so registration sees every constant declared here,
 * and a new setting only needs another constant ending in build(ALL).
 */
package xaero.hud.pvp.common.config.option;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.chat.TranslatableComponent;

import xaero.hud.minimap.common.config.MinimapConfigConstants;
import xaero.hud.pvp.common.config.BetterPVPConfigConstants;
import xaero.lib.common.config.option.BooleanConfigOption;
import xaero.lib.common.config.option.ConfigOption;
import xaero.lib.common.config.option.ConfigOptionManager;
import xaero.lib.common.config.option.RangeConfigOption;
import xaero.lib.common.config.option.SteppedConfigOption;
import xaero.lib.common.config.util.ConfigUtils;

/**
 * Holds no instance state. Callers use the public constants to refer to a single setting and
 * registerAll to make the whole set known to a manager.
 */
public class BetterPVPProfiledConfigOptions {

    /**
     * Must stay declared above every option constant. Static initializers run in textual order, so
     * a constant placed before it would pass null to build. It is private, so only build and
     * registerAll can reach it.
     */
    private static final List<ConfigOption<?>> ALL = new ArrayList<>();

    /**
     * The first nine constants are top-level on/off switches, and all of them default to on.
     */
    public static final BooleanConfigOption STATUS_EFFECTS = BooleanConfigOption.Builder.begin()
            .setId("display_status_effects")
            .setDefaultValue(true)
            .setDisplayName(new TranslatableComponent("gui.xaero_potion_status"))
            .setTooltip(new TranslatableComponent("gui.xaero_box_potion_effects"))
            .build(ALL);

    public static final BooleanConfigOption ARMOR_STATUS = BooleanConfigOption.Builder.begin()
            .setId("display_armor_status")
            .setDefaultValue(true)
            .setDisplayName(new TranslatableComponent("gui.xaero_armour_status"))
            .setTooltip(new TranslatableComponent("gui.xaero_box_armour_status"))
            .build(ALL);

    public static final BooleanConfigOption XP_DROPS = BooleanConfigOption.Builder.begin()
            .setId("display_xp_drops")
            .setDefaultValue(true)
            .setDisplayName(new TranslatableComponent("gui.xaero_xp_setting"))
            .setTooltip(new TranslatableComponent("gui.xaero_box_xp"))
            .build(ALL);

    public static final BooleanConfigOption NOTIFICATIONS = BooleanConfigOption.Builder.begin()
            .setId("display_notifications")
            .setDefaultValue(true)
            .setDisplayName(new TranslatableComponent("gui.xaero_notifications"))
            .setTooltip(new TranslatableComponent("gui.xaero_box_notifications"))
            .build(ALL);

    public static final BooleanConfigOption ENTITY_INFO = BooleanConfigOption.Builder.begin()
            .setId("display_entity_info")
            .setDefaultValue(true)
            .setDisplayName(new TranslatableComponent("gui.xaero_entity_info"))
            .setTooltip(new TranslatableComponent("gui.xaero_box_entity_info"))
            .build(ALL);

    /**
     * Unlike the other top-level switches, this one sets only a display name and no tooltip.
     */
    public static final BooleanConfigOption ITEM_TOOLTIP = BooleanConfigOption.Builder.begin()
            .setId("display_item_tooltip")
            .setDefaultValue(true)
            .setDisplayName(new TranslatableComponent("gui.xaero_item_tooltip"))
            .build(ALL);

    public static final BooleanConfigOption BETTER_SPRINT = BooleanConfigOption.Builder.begin()
            .setId("better_sprint")
            .setDefaultValue(true)
            .setDisplayName(new TranslatableComponent("gui.xaero_sprint"))
            .setTooltip(new TranslatableComponent("gui.xaero_box_sprint"))
            .build(ALL);

    public static final BooleanConfigOption TOGGLED_SNEAK = BooleanConfigOption.Builder.begin()
            .setId("toggled_sneak")
            .setDefaultValue(true)
            .setDisplayName(new TranslatableComponent("gui.xaero_sneak"))
            .setTooltip(new TranslatableComponent("gui.xaero_box_sneak"))
            .build(ALL);

    public static final BooleanConfigOption QUICK_USE = BooleanConfigOption.Builder.begin()
            .setId("quick_use")
            .setDefaultValue(true)
            .setDisplayName(new TranslatableComponent("gui.xaero_quick_use"))
            .setTooltip(new TranslatableComponent("gui.xaero_box_quick_use"))
            .build(ALL);

    /**
     * Integer choice from index 0 to 3, with a default of 2. The display getter uses the stored
     * value directly as an index into DURABILITY_NAMES. That array therefore needs an entry for
     * each of the four indexes, or showing the value fails with an out-of-bounds error.
     */
    public static final RangeConfigOption DISPLAY_DURABILITY = RangeConfigOption.Builder.begin()
            .setId("armor_status_durability")
            .setDefaultValue(2)
            .setMinIndex(0)
            .setMaxIndex(3)
            .setDisplayName(new TranslatableComponent("gui.xaero_durability"))
            .setDisplayGetter((option, value) -> BetterPVPConfigConstants.DURABILITY_NAMES[value])
            .build(ALL);

    /**
     * From here through DISPLAY_FULL_QUANTITY, the options share the armor_status_ id prefix and
     * set no tooltip.
     */
    public static final BooleanConfigOption DISPLAY_ARROWS = BooleanConfigOption.Builder.begin()
            .setId("armor_status_arrows")
            .setDefaultValue(true)
            .setDisplayName(new TranslatableComponent("gui.xaero_archery_status"))
            .build(ALL);

    public static final BooleanConfigOption DISPLAY_ENCHANTMENTS = BooleanConfigOption.Builder.begin()
            .setId("armor_status_enchantments")
            .setDefaultValue(true)
            .setDisplayName(new TranslatableComponent("gui.xaero_show_enchants"))
            .build(ALL);

    /**
     * The upper bound is derived from the length of COLORS, so adding colors widens the range
     * without touching this line; a table of 16 entries would give the range 0 to 15. The default
     * of 7 needs at least eight colors. The display getter uses the same value to index both
     * COLOR_NAMES and COLORS, so COLOR_NAMES must be at least as long as COLORS.
     */
    public static final RangeConfigOption ENCHANTMENT_COLOR = RangeConfigOption.Builder.begin()
            .setId("armor_status_enchantment_color")
            .setDefaultValue(7)
            .setMinIndex(0)
            .setMaxIndex(MinimapConfigConstants.COLORS.length - 1)
            .setDisplayName(new TranslatableComponent("gui.xaero_enchants_color"))
            .setDisplayGetter((option, value) -> MinimapConfigConstants.COLOR_NAMES[value].m_6881_().m_130948_(Style.f_131099_.m_178520_(MinimapConfigConstants.COLORS[value])))
            .build(ALL);

    public static final BooleanConfigOption DISPLAY_MAIN_HAND = BooleanConfigOption.Builder.begin()
            .setId("armor_status_main_hand")
            .setDefaultValue(true)
            .setDisplayName(new TranslatableComponent("gui.xaero_armour_main_hand"))
            .build(ALL);

    public static final BooleanConfigOption DISPLAY_OFF_HAND = BooleanConfigOption.Builder.begin()
            .setId("armor_status_off_hand")
            .setDefaultValue(true)
            .setDisplayName(new TranslatableComponent("gui.xaero_armour_off_hand"))
            .build(ALL);

    /**
     * This is the only flag in the armor_status_ group that defaults to off.
     */
    public static final BooleanConfigOption DISPLAY_FULL_QUANTITY = BooleanConfigOption.Builder.begin()
            .setId("armor_status_full_quantity")
            .setDefaultValue(false)
            .setDisplayName(new TranslatableComponent("gui.xaero_show_full_amount"))
            .build(ALL);

    /**
     * Two-way choice stored as 0 or 1, with a default of 0. The value indexes
     * HELD_ITEMS_CENTERED_POSITION_NAMES, so that array needs both entries.
     */
    public static final RangeConfigOption HELD_ITEMS_CENTERED_POSITION = RangeConfigOption.Builder.begin()
            .setId("armor_status_held_items_centered_position")
            .setDefaultValue(0)
            .setMinIndex(0)
            .setMaxIndex(1)
            .setDisplayName(new TranslatableComponent("gui.xaero_held_centered_position"))
            .setDisplayGetter((option, value) -> BetterPVPConfigConstants.HELD_ITEMS_CENTERED_POSITION_NAMES[value])
            .build(ALL);

    /**
     * The two effect_status_ flags both default to on and carry no tooltip.
     */
    public static final BooleanConfigOption DISPLAY_EFFECT_NAMES = BooleanConfigOption.Builder.begin()
            .setId("effect_status_names")
            .setDefaultValue(true)
            .setDisplayName(new TranslatableComponent("gui.xaero_potion_names"))
            .build(ALL);

    public static final BooleanConfigOption EFFECT_BLINKING = BooleanConfigOption.Builder.begin()
            .setId("effect_status_blinking")
            .setDefaultValue(true)
            .setDisplayName(new TranslatableComponent("gui.xaero_potion_effects_blink"))
            .build(ALL);

    /**
     * Integer from 0 to 10, with a default of 2. The validator accepts any non-negative number,
     * which is a separate check from the 0 to 10 bounds. No display getter is given.
     */
    public static final RangeConfigOption ITEM_TOOLTIP_MIN_LINES = RangeConfigOption.Builder.begin()
            .setId("item_tooltip_minimum_lines")
            .setDefaultValue(2)
            .setMinIndex(0)
            .setMaxIndex(10)
            .setValidator(option -> option >= 0)
            .setDisplayName(new TranslatableComponent("gui.xaero_item_tooltip_min_lines"))
            .build(ALL);

    /**
     * Decimal from 0.5 to 20 in steps of 0.5, which gives (20 - 0.5) / 0.5 + 1 = 40 selectable
     * values. The default of 2.5 lies on that grid, four steps above the minimum. The validator
     * only requires a non-negative value. The display getter passes a literal "s" suffix rather
     * than the translated unit used by ENTITY_INFO_TIME.
     */
    public static final SteppedConfigOption ITEM_TOOLTIP_TIME = SteppedConfigOption.Builder.begin()
            .setId("item_tooltip_time")
            .setDefaultValue(2.5D)
            .setMinValue(0.5D)
            .setMaxValue(20D)
            .setStep(0.5D)
            .setValidator(option -> option >= 0)
            .setDisplayGetter((option, value) -> ConfigUtils.getDisplayForSimpleNumber(option, value, new TextComponent("s")))
            .setDisplayName(new TranslatableComponent("gui.xaero_item_tooltip_time"))
            .build(ALL);

    /**
     * There are five notification flags, all defaulting to on and none with a tooltip. Only
     * hunger, health and air have a matching threshold option below.
     */
    public static final BooleanConfigOption NOTIFICATION_HUNGER = BooleanConfigOption.Builder.begin()
            .setId("notifications_hunger")
            .setDefaultValue(true)
            .setDisplayName(new TranslatableComponent("gui.xaero_hunger_setting"))
            .build(ALL);

    public static final BooleanConfigOption NOTIFICATION_HEALTH = BooleanConfigOption.Builder.begin()
            .setId("notifications_health")
            .setDefaultValue(true)
            .setDisplayName(new TranslatableComponent("gui.xaero_hp_setting"))
            .build(ALL);

    public static final BooleanConfigOption NOTIFICATION_EXPLOSION = BooleanConfigOption.Builder.begin()
            .setId("notifications_explosion")
            .setDefaultValue(true)
            .setDisplayName(new TranslatableComponent("gui.xaero_explosion_setting"))
            .build(ALL);

    public static final BooleanConfigOption NOTIFICATION_BEING_SHOT = BooleanConfigOption.Builder.begin()
            .setId("notifications_being_shot")
            .setDefaultValue(true)
            .setDisplayName(new TranslatableComponent("gui.xaero_being_shot_setting"))
            .build(ALL);

    public static final BooleanConfigOption NOTIFICATION_AIR = BooleanConfigOption.Builder.begin()
            .setId("notifications_air")
            .setDefaultValue(true)
            .setDisplayName(new TranslatableComponent("gui.xaero_air_setting"))
            .build(ALL);

    /**
     * The three thresholds share the integer range 1 to 10, so zero cannot be chosen. Their
     * defaults are 3 for hunger, 2 for health and 3 for air.
     */
    public static final RangeConfigOption HUNGER_LOW = RangeConfigOption.Builder.begin()
            .setId("notifications_low_hunger")
            .setDefaultValue(3)
            .setMinIndex(1)
            .setMaxIndex(10)
            .setDisplayName(new TranslatableComponent("gui.xaero_hunger_low"))
            .build(ALL);

    public static final RangeConfigOption HEALTH_LOW = RangeConfigOption.Builder.begin()
            .setId("notifications_low_health")
            .setDefaultValue(2)
            .setMinIndex(1)
            .setMaxIndex(10)
            .setDisplayName(new TranslatableComponent("gui.xaero_hp_low"))
            .build(ALL);

    public static final RangeConfigOption AIR_LOW = RangeConfigOption.Builder.begin()
            .setId("notifications_low_air")
            .setDefaultValue(3)
            .setMinIndex(1)
            .setMaxIndex(10)
            .setDisplayName(new TranslatableComponent("gui.xaero_air_low"))
            .build(ALL);

    /**
     * Integer from 0 to 5, with a default of 1. Unlike the thresholds, 0 is allowed here. The
     * display getter adds a translated seconds unit through ConfigUtils.
     */
    public static final RangeConfigOption ENTITY_INFO_TIME = RangeConfigOption.Builder.begin()
            .setId("entity_info_time")
            .setDefaultValue(1)
            .setMinIndex(0)
            .setMaxIndex(5)
            .setDisplayGetter((option, value) -> ConfigUtils.getDisplayForSimpleNumber(option, value, new TranslatableComponent("gui.xaero_unit_s")))
            .setDisplayName(new TranslatableComponent("gui.xaero_entity_info_stay"))
            .build(ALL);

    /**
     * Integer from 1 to 40, with a default of 6. It has neither a validator nor a display getter.
     */
    public static final RangeConfigOption ENTITY_INFO_DISTANCE = RangeConfigOption.Builder.begin()
            .setId("entity_info_distance")
            .setDefaultValue(6)
            .setMinIndex(1)
            .setMaxIndex(40)
            .setDisplayName(new TranslatableComponent("gui.xaero_entity_info_distance"))
            .build(ALL);

    /**
     * Steps from 10 to 1000 by 10, giving (1000 - 10) / 10 + 1 = 100 values; the default of 100 is
     * the tenth of them. The validator's lower limit of 10 matches the minimum, so the smallest
     * selectable value also passes validation.
     */
    public static final SteppedConfigOption ENTITY_INFO_MAX_HEARTS = SteppedConfigOption.Builder.begin()
            .setId("entity_info_max_hearts")
            .setDefaultValue(100D)
            .setMinValue(10D)
            .setMaxValue(1000D)
            .setStep(10D)
            .setValidator(option -> option >= 10)
            .setDisplayName(new TranslatableComponent("gui.xaero_entity_info_max_hearts"))
            .build(ALL);

    /**
     * From here to ENTITY_INFO_EFFECTS, the on/off flags share the entity_info_ id prefix. Only
     * the two "in numbers" flags default to off.
     */
    public static final BooleanConfigOption ENTITY_INFO_HEALTH_NUMBERS = BooleanConfigOption.Builder.begin()
            .setId("entity_info_health_in_numbers")
            .setDefaultValue(false)
            .setDisplayName(new TranslatableComponent("gui.xaero_entity_info_numbers"))
            .build(ALL);

    public static final BooleanConfigOption ENTITY_INFO_ARMOR = BooleanConfigOption.Builder.begin()
            .setId("entity_info_display_armor")
            .setDefaultValue(true)
            .setDisplayName(new TranslatableComponent("gui.xaero_entity_info_armour"))
            .build(ALL);

    public static final BooleanConfigOption ENTITY_INFO_ARMOR_NUMBERS = BooleanConfigOption.Builder.begin()
            .setId("entity_info_armor_in_numbers")
            .setDefaultValue(false)
            .setDisplayName(new TranslatableComponent("gui.xaero_entity_info_armour_numbers"))
            .build(ALL);

    public static final BooleanConfigOption ENTITY_INFO_MODEL = BooleanConfigOption.Builder.begin()
            .setId("entity_info_display_model")
            .setDefaultValue(true)
            .setDisplayName(new TranslatableComponent("gui.xaero_show_entity_model"))
            .build(ALL);

    public static final BooleanConfigOption ENTITY_INFO_EFFECTS = BooleanConfigOption.Builder.begin()
            .setId("entity_info_display_effects")
            .setDefaultValue(true)
            .setDisplayName(new TranslatableComponent("gui.xaero_entity_info_potion_effects"))
            .build(ALL);

    /**
     * Integer scale from 1 to 4, with a default of 1, so the default is also the smallest value.
     */
    public static final RangeConfigOption ENTITY_INFO_EFFECTS_SCALE = RangeConfigOption.Builder.begin()
            .setId("entity_info_effects_scale")
            .setDefaultValue(1)
            .setMinIndex(1)
            .setMaxIndex(4)
            .setDisplayName(new TranslatableComponent("gui.xaero_entity_info_potion_effects_scale"))
            .build(ALL);

    /**
     * Calling this static method triggers class initialization if it has not already happened.
     * Every constant above has therefore been built and handed the list before the loop starts.
     * Each call passes the full list again, so repeated calls give the manager the same options
     * more than once.
     */
    public static void registerAll(ConfigOptionManager manager) {
        for (ConfigOption<?> option : ALL) {
            // Each element in the list is passed once per call, in list order.
            manager.register(option);
        }
    }
}
