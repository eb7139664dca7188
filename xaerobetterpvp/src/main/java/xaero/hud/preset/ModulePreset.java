/*
 * Holds one module's fixed placement within a preset, and it can only be made through the nested
 * Builder. begin ties the builder to its module for good, and setPlacement sets all seven layout
 * values in a single call. build copies those values into a ModulePreset whose fields never
 * change. A builder that never calls setPlacement gives an x and y of 0 and every flag false.
 */
package xaero.hud.preset;

import xaero.hud.module.HudModule;

/**
 * Where a preset puts a module: an offset from the anchoring edges, whether it is centred horizontally or
 * anchored to the right and bottom edges, and whether it is flipped either way.
 */
public class ModulePreset {

    private final HudModule<?> module;
    /**
     * Offsets that the fromRight and fromBottom flags say which edges to count from.
     */
    private final int x;
    private final int y;
    /**
     * Read through ModuleSession.isCentered, which ArmorStatusSession uses to pick its wide size
     * of 400 by 41 instead of 150 by 136.
     */
    private final boolean centered;
    private final boolean fromRight;
    private final boolean fromBottom;
    private final boolean flippedHorizontally;
    private final boolean flippedVertically;

    private ModulePreset(Builder builder) {
        this.module = builder.module;
        this.x = builder.x;
        this.y = builder.y;
        this.centered = builder.centered;
        this.fromRight = builder.fromRight;
        this.fromBottom = builder.fromBottom;
        this.flippedHorizontally = builder.flippedHorizontally;
        this.flippedVertically = builder.flippedVertically;
    }

    public HudModule<?> getModule() {
        return module;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public boolean isCentered() {
        return centered;
    }

    public boolean isFromRight() {
        return fromRight;
    }

    public boolean isFromBottom() {
        return fromBottom;
    }

    public boolean isFlippedHorizontally() {
        return flippedHorizontally;
    }

    public boolean isFlippedVertically() {
        return flippedVertically;
    }

    public static class Builder {
        private final HudModule<?> module;
        private int x;
        private int y;
        private boolean centered;
        private boolean fromRight;
        private boolean fromBottom;
        private boolean flippedHorizontally;
        private boolean flippedVertically;

        /**
         * Private, so every builder comes from begin and is tied to its module from the start.
         */
        private Builder(HudModule<?> module) {
            this.module = module;
        }

        public static Builder begin(HudModule<?> module) {
            return new Builder(module);
        }

        /**
         * Takes five booleans in a row, so swapping two of them still compiles but silently
         * changes the layout. Check the argument order against this signature.
         */
        public Builder setPlacement(int x, int y, boolean centered, boolean fromRight, boolean fromBottom, boolean flippedHorizontally, boolean flippedVertically) {
            this.x = x;
            this.y = y;
            this.centered = centered;
            this.fromRight = fromRight;
            this.fromBottom = fromBottom;
            this.flippedHorizontally = flippedHorizontally;
            this.flippedVertically = flippedVertically;
            return this;
        }

        public ModulePreset build() {
            return new ModulePreset(this);
        }
    }
}
