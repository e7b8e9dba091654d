/*
 * Integer helpers: clamp bounds a value to [min, max], and saturatedCast narrows a long without
 * wraparound.
 */
package unnamed;

public final class IntegerUtils extends wx2 {
    public static int clamp(int value, int min, int max) {
        f95.f(min <= max, "min (%s) must be less than or equal to max (%s)", min, max);
        return Math.min(Math.max(value, min), max);
    }

    public static int saturatedCast(long value) {
        // 3000000000L is above the int range and yields Integer.MAX_VALUE instead of wrapping to a
        // negative value.
        if (value > 2147483647L) {
            return Integer.MAX_VALUE;
        }
        if (value < -2147483648L) {
            return Integer.MIN_VALUE;
        }
        return (int) value;
    }
}
