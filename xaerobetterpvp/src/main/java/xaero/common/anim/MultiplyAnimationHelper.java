package xaero.common.anim;

public class MultiplyAnimationHelper {

    /**
     * One frame of a growing animation: the value is multiplied by the factor.
     */
    public static double animate(double value, double factor) {
        return value * factor;
    }
}
