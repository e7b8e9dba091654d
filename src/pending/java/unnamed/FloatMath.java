/*
 * Rounds a float up with Math.ceil, then converts it through PriceFormatter.roundToInt.
 */
package unnamed;

public final class FloatMath {
    public static final int ceilToInt(float value) {
        return PriceFormatter.roundToInt((float) Math.ceil(value));
    }
}
