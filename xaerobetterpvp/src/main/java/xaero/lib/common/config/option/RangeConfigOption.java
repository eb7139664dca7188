/*
 * Builder carries minIndex and maxIndex into the option. Both default to 0 when unset, which makes
 * 0 the only value in bounds.
 */
package xaero.lib.common.config.option;

/**
 * An integer option from a minimum to a maximum index; stepping goes up by one and wraps.
 */
public class RangeConfigOption extends ConfigOption<Integer> {

    private final int minIndex;
    private final int maxIndex;

    private RangeConfigOption(Builder builder) {
        super(builder);
        this.minIndex = builder.minIndex;
        this.maxIndex = builder.maxIndex;
    }

    @Override
    protected boolean isInBounds(Integer value) {
        // Both ends are inclusive: with bounds 0 and 3, the values 0 to 3 pass and 4 fails.
        return value >= minIndex && value <= maxIndex;
    }

    @Override
    public Integer parse(String text) {
        try {
            // Text with surrounding spaces, a decimal point or a null value makes parseInt throw,
            // so the method gives null instead.
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public Integer next(Integer value) {
        // With bounds 0 and 3, 2 gives 3 while 3 and 7 both give 0; a value below the minimum just
        // goes up by one.
        return value >= maxIndex ? minIndex : value + 1;
    }

    public static class Builder extends ConfigOption.Builder<Integer, RangeConfigOption, Builder> {
        private int minIndex;
        private int maxIndex;

        public static Builder begin() {
            return new Builder();
        }

        public Builder setMinIndex(int minIndex) {
            this.minIndex = minIndex;
            return this;
        }

        public Builder setMaxIndex(int maxIndex) {
            this.maxIndex = maxIndex;
            return this;
        }

        @Override
        protected RangeConfigOption create() {
            return new RangeConfigOption(this);
        }
    }
}
