/*
 * Builds four-sided PaddingSpec values, either from one value repeated or from four separate
 * values each wrapped by CornerSizes.ofPercent.
 */
package unnamed;

public final class PaddingFactory {
   /**
    * The value 50, wrapped by CornerSizes.ofPixels, on all four sides.
    */
   private static final PaddingSpec DEFAULT_PADDING = uniformPaddingDp(50);

    public static final PaddingSpec uniformPaddingDp(int value) {
        return uniformPadding(CornerSizes.ofPixels(value));
    }

    public static final PaddingSpec uniformPadding(PaddingValue padding) {
        return new PaddingSpec(padding, padding, padding, padding);
    }

    public static final PaddingSpec paddingDp(float start, float top, float end, float bottom) {
        return new PaddingSpec(CornerSizes.ofPercent(start), CornerSizes.ofPercent(top), CornerSizes.ofPercent(end), CornerSizes.ofPercent(bottom));
    }

}
