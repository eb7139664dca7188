/*
 * A double option whose minValue, maxValue and step come from its Builder and default to 0 when
 * unset. Both bound checks and next allow EPSILON of slack, so a value reached by adding the step
 * again and again still counts as in range despite floating-point error.
 */
package xaero.lib.common.config.option;

/**
 * A decimal option from a minimum to a maximum value in fixed steps; stepping wraps after the maximum.
 */
public class SteppedConfigOption extends ConfigOption<Double> {

    private static final double EPSILON = 1.0E-6D;
    private final double minValue;
    private final double maxValue;
    private final double step;

    private SteppedConfigOption(Builder builder) {
        super(builder);
        this.minValue = builder.minValue;
        this.maxValue = builder.maxValue;
        this.step = builder.step;
    }

    @Override
    protected boolean isInBounds(Double value) {
        // With a maximum of 1.0, 1.0000005 is in bounds but 1.00001 is not.
        return value >= minValue - EPSILON && value <= maxValue + EPSILON;
    }

    @Override
    public Double parse(String text) {
        try {
            // Double.parseDouble trims whitespace and accepts forms such as "1e3" and "NaN". NaN
            // then fails isInBounds, because every comparison with it is false.
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public Double next(Double value) {
        // The sum is not rounded, so any error stays in the value it returns. With min 0.5, max
        // 1.0 and step 0.25, the steps run 0.5, 0.75, 1.0, then 1.25 exceeds 1.000001 and wraps to
        // 0.5. With max 0.3 and step 0.1, 0.2 gives 0.30000000000000004, which the slack still
        // accepts.
        double next = value + step;
        return next > maxValue + EPSILON ? minValue : next;
    }

    public static class Builder extends ConfigOption.Builder<Double, SteppedConfigOption, Builder> {
        private double minValue;
        private double maxValue;
        private double step;

        public static Builder begin() {
            return new Builder();
        }

        public Builder setMinValue(double minValue) {
            this.minValue = minValue;
            return this;
        }

        public Builder setMaxValue(double maxValue) {
            this.maxValue = maxValue;
            return this;
        }

        public Builder setStep(double step) {
            this.step = step;
            return this;
        }

        @Override
        protected SteppedConfigOption create() {
            return new SteppedConfigOption(this);
        }
    }
}
