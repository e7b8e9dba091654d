package unnamed;

import com.google.zxing.NotFoundException;

/**
 * Local thresholding binarizer. For images of at least 40 pixels in each dimension it
 * computes a black point for every 8x8 block and thresholds each block against the
 * average of the 5x5 neighbouring blocks; smaller images fall back to the superclass.
 */
public final class HybridBinarizer extends GlobalBinarizer {

    // This class uses 5x5 blocks to compute local luminance, where each block is 8x8 pixels.
    // So this is the smallest dimension in each axis we can accept.
    private static final int BLOCK_SIZE_POWER = 3;
    private static final int BLOCK_SIZE = 1 << BLOCK_SIZE_POWER; // ...0100...00
    private static final int BLOCK_SIZE_MASK = BLOCK_SIZE - 1;   // ...0011...11
    private static final int MINIMUM_DIMENSION = BLOCK_SIZE * 5;
    /**
     * A block whose max - min is 24 or less counts as low contrast.
     */
    private static final int MIN_DYNAMIC_RANGE = 24;

    /**
     * Cached result. Every later call returns the same matrix, including one from the superclass
     * fallback.
     */
    private BitMatrix matrix;

    public HybridBinarizer(LuminanceSource source) {
        super(source);
    }

    /**
     * Calculates the final BitMatrix once for all requests.
     */
    @Override
    public BitMatrix getBlackMatrix() throws NotFoundException {
        if (matrix != null) {
            return matrix;
        }
        LuminanceSource source = getLuminanceSource();
        int width = source.getWidth();
        int height = source.getHeight();
        if (width >= MINIMUM_DIMENSION && height >= MINIMUM_DIMENSION) {
            byte[] luminances = source.getMatrix();
            // Rounds up so partial blocks count. Example: width 45 gives 5 full blocks plus one,
            // so 6.
            int subWidth = width >> BLOCK_SIZE_POWER;
            if ((width & BLOCK_SIZE_MASK) != 0) {
                subWidth++;
            }
            int subHeight = height >> BLOCK_SIZE_POWER;
            if ((height & BLOCK_SIZE_MASK) != 0) {
                subHeight++;
            }
            // Black points must be complete before thresholding, because each block reads its 5x5
            // neighbourhood.
            int[][] blackPoints = computeBlackPoints(luminances, subWidth, subHeight, width, height);

            BitMatrix newMatrix = new BitMatrix(width, height);
            applyThresholds(luminances, subWidth, subHeight, width, height, blackPoints, newMatrix);
            matrix = newMatrix;
        } else {
            // If the image is too small, fall back to the global histogram approach.
            matrix = super.getBlackMatrix();
        }
        return matrix;
    }

    @Override
    public Binarizer createBinarizer(LuminanceSource source) {
        return new HybridBinarizer(source);
    }

    // Calculates a single black point for each block of pixels and saves it away.
    private static int[][] computeBlackPoints(byte[] luminances, int subWidth, int subHeight,
                                              int width, int height) {
        int[][] blackPoints = new int[subHeight][subWidth];
        for (int y = 0; y < subHeight; y++) {
            int yoffset = y << BLOCK_SIZE_POWER;
            // The last row and column of blocks are shifted back to end at the image edge,
            // overlapping the previous block instead of reading past the array. Example: width 45
            // gives a last xoffset of 37, not 40.
            int maxYOffset = height - BLOCK_SIZE;
            if (yoffset > maxYOffset) {
                yoffset = maxYOffset;
            }
            for (int x = 0; x < subWidth; x++) {
                int xoffset = x << BLOCK_SIZE_POWER;
                int maxXOffset = width - BLOCK_SIZE;
                if (xoffset > maxXOffset) {
                    xoffset = maxXOffset;
                }
                int sum = 0;
                int min = 0xFF;
                int max = 0;
                // luminances is row-major, so each block row starts width bytes after the previous
                // one.
                for (int yy = 0, offset = yoffset * width + xoffset; yy < BLOCK_SIZE; yy++, offset += width) {
                    for (int xx = 0; xx < BLOCK_SIZE; xx++) {
                        int pixel = luminances[offset + xx] & 0xFF;
                        sum += pixel;
                        // still looking for good contrast
                        if (pixel < min) {
                            min = pixel;
                        }
                        if (pixel > max) {
                            max = pixel;
                        }
                    }
                    // short-circuit min/max tests once dynamic range is met
                    if (max - min > MIN_DYNAMIC_RANGE) {
                        // finish the rest of the rows quickly
                        for (yy++, offset += width; yy < BLOCK_SIZE; yy++, offset += width) {
                            // This loop leaves yy at BLOCK_SIZE and ends the row loop. min and max
                            // are not updated further, since the range already passed the limit.
                            for (int xx = 0; xx < BLOCK_SIZE; xx++) {
                                sum += luminances[offset + xx] & 0xFF;
                            }
                        }
                    }
                }

                // The default estimate is the average of the values in the block.
                int average = sum >> (BLOCK_SIZE_POWER * 2);
                // Example: a flat block with min 200 gets 100 unless the neighbour rule below
                // raises it.
                if (max - min <= MIN_DYNAMIC_RANGE) {
                    // If variation within the block is low, assume this is a block with only light or only
                    // dark pixels and use half the min for the block.
                    average = min / 2;

                    // The blocks above, to the left and above-left are already filled in this
                    // row-major pass. The left one is weighted twice, so the weights sum to 4. The
                    // first row and column skip this rule.
                    if (y > 0 && x > 0) {
                        // For blocks that have neighbors, use the weighted average of the previously
                        // calculated neighboring black points if the block's min is below it.
                        int averageNeighborBlackPoint =
                                (blackPoints[y - 1][x] + (2 * blackPoints[y][x - 1]) + blackPoints[y - 1][x - 1]) / 4;
                        if (min < averageNeighborBlackPoint) {
                            average = averageNeighborBlackPoint;
                        }
                    }
                }
                blackPoints[y][x] = average;
            }
        }
        return blackPoints;
    }

    private static void applyThresholds(byte[] luminances, int subWidth, int subHeight,
                                        int width, int height, int[][] blackPoints, BitMatrix matrix) {
        for (int y = 0; y < subHeight; y++) {
            int yoffset = y << BLOCK_SIZE_POWER;
            int maxYOffset = height - BLOCK_SIZE;
            if (yoffset > maxYOffset) {
                yoffset = maxYOffset;
            }
            // Keeps the 5x5 window inside the grid. MINIMUM_DIMENSION guarantees at least 5 blocks
            // per axis (40 / 8), so subHeight - 3 is at least 2. Edge blocks reuse the nearest
            // interior window.
            int top = clamp(y, 2, subHeight - 3);
            for (int x = 0; x < subWidth; x++) {
                int xoffset = x << BLOCK_SIZE_POWER;
                int maxXOffset = width - BLOCK_SIZE;
                if (xoffset > maxXOffset) {
                    xoffset = maxXOffset;
                }
                int left = clamp(x, 2, subWidth - 3);
                int sum = 0;
                for (int z = -2; z <= 2; z++) {
                    int[] blackRow = blackPoints[top + z];
                    sum += blackRow[left - 2] + blackRow[left - 1] + blackRow[left] + blackRow[left + 1] + blackRow[left + 2];
                }
                // The threshold is the mean of the 25 black points around the block.
                int average = sum / 25;
                fillBlock(luminances, xoffset, yoffset, average, width, matrix);
            }
        }
    }

    /**
     * Expects min <= max. The callers here always pass 2 <= max.
     */
    private static int clamp(int value, int min, int max) {
        if (value < min) {
            return min;
        }
        return value > max ? max : value;
    }

    private static void fillBlock(byte[] luminances, int xoffset, int yoffset, int threshold,
                                  int stride, BitMatrix matrix) {
        for (int y = 0, offset = yoffset * stride + xoffset; y < BLOCK_SIZE; y++, offset += stride) {
            for (int x = 0; x < BLOCK_SIZE; x++) {
                // Comparison needs to be <= so that black == 0 pixels are black even if the threshold is 0.
                if ((luminances[offset + x] & 0xFF) <= threshold) {
                    matrix.set(xoffset + x, yoffset + y);
                }
            }
        }
    }

}
