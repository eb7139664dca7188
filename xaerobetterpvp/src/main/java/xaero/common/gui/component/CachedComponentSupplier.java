package xaero.common.gui.component;

import java.util.Arrays;
import java.util.function.Function;

import net.minecraft.network.chat.Component;

/**
 * Builds a component from its arguments and hands back the same one while the arguments stay equal.
 */
public class CachedComponentSupplier {

    private final Function<Object[], Component> builder;
    private Object[] cachedArgs;
    private Component cached;

    public CachedComponentSupplier(Function<Object[], Component> builder) {
        this.builder = builder;
    }

    public Component get(Object... args) {
        if (cached == null || !Arrays.equals(args, cachedArgs)) {
            cached = builder.apply(args);
            cachedArgs = args;
        }
        return cached;
    }
}
