package unnamed;

import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;

/**
 * <p>Encapsulates functionality and implementation that is common to one-dimensional barcode readers.</p>
 */
public abstract class OneDimensionalReader implements Reader {

    /**
     * Examines rows from the middle outward, alternately above and below the middle and farther out
     * each time. Each row is tried as read and then reversed.
     */
    private Result doDecode(BinarizedBitmap image, Map<DecodeHintType,?> hints)
            throws NotFoundException {

        Map<DecodeHintType,?> hintsLocal = hints;
        int width = image.getWidth();
        BitArray row = new BitArray(width);

        boolean tryHarder = hints != null && hints.containsKey(DecodeHintType.TRY_HARDER);
        int middle = image.getHeight() / 2;
        // Rows are step pixels apart, at least 1: height >> 5 normally and height >> 8 under
        // TRY_HARDER. For height 480 that gives 15 and 1.
        final int step = Math.max(1, image.getHeight() >> (tryHarder ? 8 : 5));
        // Normally at most 15 rows are tried. Under TRY_HARDER the cap is the image height, though
        // the scan usually ends earlier when a row leaves the image.
        final int maxLines = tryHarder ? image.getHeight() : 15;

        for (int x = 0; x < maxLines; x++) {
            int rowStepOffset = (x + 1) / 2;
            // Rows alternate around the middle: x = 0, 1, 2, 3, 4 gives middle, middle - step,
            // middle + step, middle - 2*step, middle + 2*step.
            int rowInt = middle + step * ((x & 0x01) == 0 ? rowStepOffset : -rowStepOffset);
            // The first row outside the image ends the whole scan, even if the other side still
            // has rows left.
            if (rowInt < 0 || rowInt >= image.getHeight()) {
                break;
            }
            final int row1 = rowInt;

            try
            {
                // The same BitArray is reused for every row. A row that cannot be binarized is
                // skipped.
                row = image.getBlackRow(row1, row);
            }
            catch (NotFoundException nfe)
            {
                continue;
            }

            for (int attempt = 0; attempt < 2; attempt++) {
                if (attempt == 1) {
                    // The row is reversed in place, so the second attempt reads it right to left.
                    row.reverse();
                    // The callback hint is dropped for the reversed attempt and for every later
                    // row. The copy leaves the caller's map unchanged.
                    if (hintsLocal != null && hintsLocal.containsKey(DecodeHintType.NEED_RESULT_POINT_CALLBACK)) {
                        Map<DecodeHintType,Object> newHints = new EnumMap<>(DecodeHintType.class);
                        newHints.putAll(hintsLocal);
                        newHints.remove(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
                        hintsLocal = newHints;
                    }
                }
                // Any ReaderException, including checksum and format failures, moves on to the
                // next attempt or row rather than propagating.
                try {
                    Result result = decodeRow(row1, row, hintsLocal);
                    if (attempt == 1) {
                        // 180 marks a barcode read right to left.
                        result.putMetadata(ResultMetadataType.ORIENTATION, 180);
                        PointF2D[] points = result.getResultPoints();
                        // Only the first two points are mirrored, so at least two are expected. x
                        // becomes width - x - 1: for width 640, x = 10 becomes 629.
                        if (points != null) {
                            float width1 = width;
                            float vXtModifier = width1 - points[0].getX() - 1;
                            float vYtModifier = points[0].getY();
                            PointF2D vector = new PointF2D(vXtModifier, vYtModifier);
                            points[0] = vector;
                            vXtModifier = width1 - points[1].getX() - 1;
                            vYtModifier = points[1].getY();
                            vector = new PointF2D(vXtModifier, vYtModifier);
                            points[1] = vector;
                        }
                    }
                    return result;
                } catch (ReaderException re) {
                    // continue
                }
            }
        }


        // Reached only when no row decoded in either direction.
        throw NotFoundException.getNotFoundInstance();
    }

    /**
     * Records the size of successive runs of white and black pixels in a row, starting at a given point.
     * The values are recorded in the given array, and the number of runs recorded is equal to the size
     * of the array. If the row starts on a white pixel at the given start point, then the first count
     * recorded is the run of white pixels starting from that point; likewise it is the count of a run
     * of black pixels if the row begin on a black pixels at that point.
     *
     * @param row row to count from
     * @param start offset into row to start at
     * @param counters array into which to record counts
     * @throws NotFoundException if counters cannot be filled entirely from row before running out
     *  of pixels
     */
    protected static void recordPattern(BitArray row, int start, int[] counters)
            throws NotFoundException {
        int numCounters = counters.length;
        // Counters are cleared first because only the first one is reset below.
        Arrays.fill(counters, 0, numCounters, 0);
        int end = row.getSize();
        // A start at or beyond the row end cannot hold any run.
        if (start >= end) {
            throw NotFoundException.getNotFoundInstance();
        }
        // isWhite tracks the colour of the current run. A pixel that differs from isWhite extends
        // that run.
        boolean isWhite = !row.get(start);
        int counterPosition = 0;
        int i = start;
        while (i < end) {
            if (row.get(i) != isWhite) {
                counters[counterPosition]++;
            } else {
                // A colour change closes the current counter and starts the next one at 1.
                counterPosition++;
                if (counterPosition == numCounters) {
                    break;
                } else {
                    counters[counterPosition] = 1;
                    isWhite = !isWhite;
                }
            }
            i++;
        }
        // If we read fully the last section of pixels and filled up our counters -- or filled
        // the last counter but ran off the side of the image, OK. Otherwise, a problem.
        if (!(counterPosition == numCounters ||
                counterPosition == numCounters - 1 && i == end)) {
            // For example, three counters over 1100111 from 0 give [2,2,3]; the last run ends at
            // the row edge, which is accepted.
            throw NotFoundException.getNotFoundInstance();
        }
    }

    /**
     * Walks back from the start past counters.length + 1 color changes and records the pattern
     * forward from there.
     */
    protected static void recordPatternInReverse(BitArray row, int start, int[] counters)
            throws NotFoundException {
        // The loop ends after counters.length + 1 transitions. That leaves start on the pixel just
        // before the first run to record.
        int numTransitionsLeft = counters.length;
        boolean last = row.get(start);
        while (start > 0 && numTransitionsLeft >= 0) {
            if (row.get(--start) != last) {
                numTransitionsLeft--;
                last = !last;
            }
        }
        // The row's left edge was reached before enough transitions were seen.
        if (numTransitionsLeft >= 0) {
            throw NotFoundException.getNotFoundInstance();
        }
        // Recording starts one pixel to the right, at the beginning of the first run.
        recordPattern(row, start + 1, counters);
    }

    /**
     * Determines how closely a set of observed counts of runs of black/white values matches a given
     * target pattern. This is reported as the ratio of the total variance from the expected pattern
     * proportions across all pattern elements, to the total of the observed counts.
     *
     * @param counters observed counters
     * @param pattern expected pattern
     * @param maxIndividualVariance The most any counter can differ before we give up
     * @return ratio of total variance between counters and pattern compared to the total of the counters
     */
    protected static float patternMatchVariance(int[] counters, int[] pattern, float maxIndividualVariance) {
        int numCounters = counters.length;
        int total = 0;
        int patternLength = 0;
        for (int i = 0; i < numCounters; i++) {
            total += counters[i];
            patternLength += pattern[i];
        }
        // pattern must have at least counters.length entries; only that many are summed.
        if (total < patternLength) {
            // If we don't even have one pixel per unit of bar width, assume this is too small
            // to reliably match, so fail:
            return Float.POSITIVE_INFINITY;
        }
        // For example, counters totalling 20 against a pattern totalling 10 give 2 pixels per
        // unit. A maxIndividualVariance of 0.5 then allows 1 pixel per counter.
        float unitBarWidth = total / (float) patternLength;
        maxIndividualVariance *= unitBarWidth;

        float totalVariance = 0.0f;
        for (int x = 0; x < numCounters; x++) {
            int counter = counters[x];
            float scaledPattern = pattern[x] * unitBarWidth;
            float variance = counter > scaledPattern ? counter - scaledPattern : scaledPattern - counter;
            if (variance > maxIndividualVariance) {
                return Float.POSITIVE_INFINITY;
            }
            totalVariance += variance;
        }
        // The result is a fraction of the total pixels; lower is a closer match. POSITIVE_INFINITY
        // always means reject.
        return totalVariance / total;
    }

    @Override
    public void reset() {
        // do nothing
    }

    /**
     * Decodes the image row by row. If nothing is found and trying harder was requested, the image
     * is rotated counterclockwise, if supported, and decoded again.
     *
     * @param image The image to decode
     * @param hints Any hints that were requested
     * @return The contents of the decoded barcode
     * @throws NotFoundException if no barcode could be found
     */
    @Override
    public Result decode(BinarizedBitmap image, Map<DecodeHintType,?> hints)
            throws NotFoundException, FormatException {
        try {
            return doDecode(image, hints);
        } catch (NotFoundException nfe) {
            // try again on the image rotated counterclockwise
            if (hints != null && hints.containsKey(DecodeHintType.TRY_HARDER)) {
                // Rotation is tried only under TRY_HARDER and only when the image supports it.
                // Otherwise the original NotFoundException is rethrown.
                if (image.isRotateSupported()) {
                    BinarizedBitmap rotatedImage = image.rotateCounterClockwise();
                    // A NotFoundException from the rotated pass propagates to the caller.
                    Result result = doDecode(rotatedImage, hints);
                    Map<ResultMetadataType,Object> metadata = result.getResultMetadata();
                    // 270 marks the rotated read. If the rotated pass also read the row reversed
                    // (180), the total wraps to 90.
                    int orientation = 270;
                    if (metadata != null && metadata.containsKey(ResultMetadataType.ORIENTATION)) {
                        // But if we found it reversed in doDecode(), add in that result here:
                        orientation = (orientation +
                                (Integer) metadata.get(ResultMetadataType.ORIENTATION)) % 360;
                    }
                    result.putMetadata(ResultMetadataType.ORIENTATION, orientation);
                    PointF2D[] points = result.getResultPoints();
                    if (points != null) {
                        int height = rotatedImage.getHeight();
                        for (int i = 0; i < points.length; i++) {
                            // Points are mapped back to the unrotated image as (height - y - 1,
                            // x). With rotated height 640, (100, 50) becomes (589, 100).
                            points[i] = new PointF2D(height - points[i].getY() - 1, points[i].getX());
                        }
                    }
                    return result;
                } else {
                    throw nfe;
                }
            } else {
                throw nfe;
            }
        }
    }

    @Override
    public Result decode(BinarizedBitmap image)
            throws NotFoundException, FormatException {
        return decode(image, null);
    }

    /**
     * <p>Attempts to decode a one-dimensional barcode format given a single row of
     * an image.</p>
     *
     * @param rowNumber row number from top of the row
     * @param row the black/white pixel data of the row
     * @param hints decode hints
     * @return {@link Result} containing encoded string and start/end of barcode
     * @throws NotFoundException if no potential barcode is found
     * @throws ChecksumException if a potential barcode is found but does not pass its checksum
     * @throws FormatException if a potential barcode is found but format is invalid
     */
    public abstract Result decodeRow(int rowNumber, BitArray row, Map<DecodeHintType,?> hints)
            throws NotFoundException, ChecksumException, FormatException;

}
