package xaero.lib.common.config.option;

import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Predicate;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;

import xaero.lib.common.config.util.ConfigUtils;

/**
 * A config option: an id, a default value, a display name, an optional tooltip, a validator and the
 * text its value is shown with. Subclasses define how a value is read from text and stepped.
 */
public abstract class ConfigOption<T> {

    private final String id;
    private final T defaultValue;
    private final Component displayName;
    private final Component tooltip;
    private final Predicate<T> validator;
    private final BiFunction<ConfigOption<T>, T, Component> displayGetter;

    protected ConfigOption(Builder<T, ?, ?> builder) {
        this.id = builder.id;
        this.defaultValue = builder.defaultValue;
        this.displayName = builder.displayName;
        this.tooltip = builder.tooltip;
        this.validator = builder.validator;
        this.displayGetter = builder.displayGetter;
    }

    public String getId() {
        return id;
    }

    public T getDefaultValue() {
        return defaultValue;
    }

    public Component getDisplayName() {
        return displayName;
    }

    public Component getTooltip() {
        return tooltip;
    }

    /**
     * A value is valid when it lies within the option's bounds and its validator, if any, accepts it.
     */
    public boolean isValid(T value) {
        return value != null && isInBounds(value) && (validator == null || validator.test(value));
    }

    public Component getValueDisplay(T value) {
        return displayGetter != null ? displayGetter.apply(this, value) : ConfigUtils.getDisplayForSimpleNumber(this, value, new TextComponent(""));
    }

    protected abstract boolean isInBounds(T value);

    /**
     * @return the value read from the saved text, or null when the text is not a value of this option
     */
    public abstract T parse(String text);

    /**
     * @return the value after this one, wrapping round to the first after the last
     */
    public abstract T next(T value);

    /**
     * Setters return the concrete builder B, so chains can come in any order; build appends the option
     * to the given list and returns it.
     */
    @SuppressWarnings("unchecked")
    public abstract static class Builder<T, O extends ConfigOption<T>, B extends Builder<T, O, B>> {
        private String id;
        private T defaultValue;
        private Component displayName;
        private Component tooltip;
        private Predicate<T> validator;
        private BiFunction<ConfigOption<T>, T, Component> displayGetter;

        public B setId(String id) {
            this.id = id;
            return (B) this;
        }

        public B setDefaultValue(T defaultValue) {
            this.defaultValue = defaultValue;
            return (B) this;
        }

        public B setDisplayName(Component displayName) {
            this.displayName = displayName;
            return (B) this;
        }

        public B setTooltip(Component tooltip) {
            this.tooltip = tooltip;
            return (B) this;
        }

        public B setValidator(Predicate<T> validator) {
            this.validator = validator;
            return (B) this;
        }

        public B setDisplayGetter(BiFunction<O, T, Component> displayGetter) {
            this.displayGetter = (option, value) -> displayGetter.apply((O) option, value);
            return (B) this;
        }

        protected abstract O create();

        public O build(List<ConfigOption<?>> all) {
            O option = create();
            all.add(option);
            return option;
        }
    }
}
