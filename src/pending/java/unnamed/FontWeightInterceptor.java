/*
 * Implements FontInterceptor by adding a fixed adjustment to a FontWeight's numeric weight and
 * returning a new FontWeight; equality and hash depend only on the adjustment.
 */
package unnamed;

/**
 * Shifts the font weight by a fixed adjustment, clamped to the range 1..1000.
 */
public final class FontWeightInterceptor implements FontInterceptor {
    private final int fontWeightAdjustment;

    public FontWeightInterceptor(int fontWeightAdjustment) {
        this.fontWeightAdjustment = fontWeightAdjustment;
    }

    @Override
    public FontWeight intercept(final FontWeight fontWeight) {
        // An adjustment of 0 or Integer.MAX_VALUE returns the input object itself, not a new
        // FontWeight.
        if (fontWeightAdjustment == 0 || fontWeightAdjustment == Integer.MAX_VALUE
        ) {
            return fontWeight;
        }

        // Example: weight 900 with adjustment 300 gives 1200, clamped to 1000; weight 100 with
        // adjustment -200 gives -100, clamped to 1.
        final int newWeight = RangeUtils.clamp(
                fontWeight.getWeight() + fontWeightAdjustment,
                1,
                1000);

        return new FontWeight(
                newWeight
        );
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof FontWeightInterceptor)) return false;
        final FontWeightInterceptor that = (FontWeightInterceptor) other;
        if (fontWeightAdjustment != that.fontWeightAdjustment) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(fontWeightAdjustment);
    }

    @Override
    public String toString() {
        return "AndroidFontResolveInterceptor(fontWeightAdjustment="
                + fontWeightAdjustment
                + ")";
    }
}
