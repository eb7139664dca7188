/*
 * A boolean option: every non-null value is in bounds, stepping flips the value, and the value is
 * shown through the translation keys options.on and options.off.
 */
package xaero.lib.common.config.option;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;

public class BooleanConfigOption extends ConfigOption<Boolean> {

    private BooleanConfigOption(Builder builder) {
        super(builder);
    }

    @Override
    protected boolean isInBounds(Boolean value) {
        return true;
    }

    @Override
    public Boolean parse(String text) {
        // Matching is case-sensitive and exact, so "TRUE", "1" or null text all give null.
        return "true".equals(text) ? Boolean.TRUE : "false".equals(text) ? Boolean.FALSE : null;
    }

    @Override
    public Boolean next(Boolean value) {
        // Unboxes the value, so a null value here throws NullPointerException.
        return !value;
    }

    @Override
    public Component getValueDisplay(Boolean value) {
        return new TranslatableComponent(value ? "options.on" : "options.off");
    }

    public static class Builder extends ConfigOption.Builder<Boolean, BooleanConfigOption, Builder> {

        public static Builder begin() {
            return new Builder();
        }

        @Override
        protected BooleanConfigOption create() {
            return new BooleanConfigOption(this);
        }
    }
}
