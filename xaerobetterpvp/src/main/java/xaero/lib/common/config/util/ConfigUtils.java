package xaero.lib.common.config.util;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.TextComponent;

import xaero.lib.common.config.option.ConfigOption;

public class ConfigUtils {

    /**
     * Shows a number followed by its unit, e.g. 2.5 and "s" give "2.5s"; whole numbers show no decimals.
     */
    public static <T> Component getDisplayForSimpleNumber(ConfigOption<T> option, T value, Component unit) {
        String number = String.valueOf(value);
        if (value instanceof Double d && d == Math.rint(d))
            number = String.valueOf(d.longValue());
        MutableComponent result = new TextComponent(number);
        result.m_7360_().add(unit);
        return result;
    }
}
