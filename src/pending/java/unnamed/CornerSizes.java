/*
 * Static factories wrap a pixel size or a percentage in CornerSize implementations; the private
 * constant reports 0 for any bounds and prints as ZeroCornerSize.
 */
package unnamed;

public final class CornerSizes {
    public static final CornerSize ofPixels(int size) {
        return new FixedCornerSize(size);
    }

    public static final CornerSize ofPercent(float value) {
        return new PercentCornerSize(value, null);
    }

    private static final CornerSize ZERO_CORNER_SIZE = new CornerSize() {
        @Override
        public float getCornerSize(long bounds, Bounds boundsPath) {
            return 0.0f;
        }

        @Override
        public String toString() {
            return "ZeroCornerSize";
        }
    };
}
