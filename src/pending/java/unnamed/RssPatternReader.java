/*
 * Abstract reader extending OneDimensionalReader that allocates scratch arrays once per instance
 * and hands out the arrays themselves through its getters, so subclasses fill them in place.
 * Static helpers adjust rounded module counts, check a pair's width ratio and match counters
 * against candidate patterns.
 */
package unnamed;

import com.google.zxing.NotFoundException;

public abstract class RssPatternReader extends OneDimensionalReader {
    private final int[] decodeFinderCounters;
    private final int[] dataCharacterCounters;
    private final float[] oddRoundingErrors;
    private final float[] evenRoundingErrors;
    private final int[] oddCounts;
    private final int[] evenCounts;
    protected RssPatternReader(){
       decodeFinderCounters = new int[4];
       dataCharacterCounters = new int[8];
       oddRoundingErrors = new float[4];
       evenRoundingErrors = new float[4];
       oddCounts = new int[dataCharacterCounters.length/2];
       evenCounts = new int[dataCharacterCounters.length/2];
    }

    /**
     * Decrements the count whose rounding error is smallest, the first on ties; e.g. errors [0.3,
     * -0.2, 0.1, -0.2] pick index 1. The error array must be at least as long as the count array.
     */
    protected static void decrementMinError(int[] oddCounts, float[] oddRoundingErrors) {
        int minIndex = 0;
        float minError = oddRoundingErrors[0];
        int e = 1;
        int l = oddCounts.length;
        for(; e < l; ++e) {
            float error = oddRoundingErrors[e];
            if (error < minError) {
                minIndex = e;
                minError = error;
            }
        }
        --oddCounts[minIndex];
    }

    /**
     * Mirror of decrementMinError: increments the count with the largest error; e.g. errors [0.1,
     * 0.4, 0.4, 0] pick index 1.
     */
    protected static void incrementMaxError(int[] countArray, float[] errorArray) {
        int maxIndex = 0;
        float maxError = errorArray[0];
        int e = 1;
        int l = countArray.length;
        for(; e < l; ++e) {
            float getFloat = errorArray[e];
            if (getFloat > maxError) {
                maxIndex = e;
                maxError = getFloat;
            }
        }
        ++countArray[maxIndex];
    }

    /**
     * The first two counts over the sum of the first four must fall in the fixed range, and the
     * widest element must be under ten times the narrowest; e.g. [4, 4, 1, 1] gives 0.8 and 4 <
     * 10, so true. All zeros give 0f/0f, NaN, so false.
     */
    protected static boolean isValidPairRatio(int[] b) {
        int l1 = b[0] + b[1];
        int ratio = b[2] + l1 + b[3];
        float inverseRatio = (float)l1 / ratio;
        if (inverseRatio >= 0.7916667f && inverseRatio <= 0.89285713f) {
            int moduleSizeEstimate1 = Integer.MAX_VALUE;
            int moduleSizeEstimate2 = Integer.MIN_VALUE;
            int moduleSize0 = 0;
            int l = b.length;
            for(; moduleSize0 < l; ++moduleSize0) {
                int index = b[moduleSize0];
                if (index > moduleSizeEstimate2) {
                    moduleSizeEstimate2 = index;
                }
                if (index < moduleSizeEstimate1) {
                    moduleSizeEstimate1 = index;
                }
            }
            return moduleSizeEstimate2 < moduleSizeEstimate1 * 10;
        }
        return false;
    }

    /**
     * Returns the first pattern index whose patternMatchVariance, called with limit 0.45, is below
     * 0.2, not the lowest one; if none qualifies it throws ZXing's shared NotFoundException
     * instance.
     */
    protected static int findBestPattern(int[] rowOffset, int[][] patterns) throws NotFoundException {
        int p = 0;
        for (int length = patterns.length; p < length; ++p) {
            float v = OneDimensionalReader.patternMatchVariance(rowOffset, patterns[p], 0.45f);
            if (v < 0.2f) {
                return p;
            }
        }
        throw NotFoundException.getNotFoundInstance();
    }

    protected final int[] getDataCharacterCounters() {
        return this.dataCharacterCounters;
    }

    protected final int[] getDecodeFinderCounters() {
        return this.decodeFinderCounters;
    }

    protected final int[] getEvenCounts() {
        return this.evenCounts;
    }

    protected final float[] getEvenRoundingErrors() {
        return this.evenRoundingErrors;
    }

    protected final int[] getOddCounts() {
        return this.oddCounts;
    }

    protected final float[] getOddRoundingErrors() {
        return this.oddRoundingErrors;
    }
}
