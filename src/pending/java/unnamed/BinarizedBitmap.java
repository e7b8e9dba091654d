/*
 * Wraps a Binarizer and exposes its black-and-white views of an image. The full black matrix is
 * computed on the first request and cached, while rows, height and width pass straight through on
 * each call. Rotation returns a new wrapper over a new binarizer, whose cache starts empty.
 */
package unnamed;

import com.google.zxing.NotFoundException;

public final class BinarizedBitmap {
    private final Binarizer binarizer;
    private BitMatrix cachedMatrix;

    public BinarizedBitmap(Binarizer binarizer) {
        if (binarizer == null) {
            throw new IllegalArgumentException("Binarizer must be non-null.");
        }
        this.binarizer = binarizer;
    }

    public BitMatrix getBlackMatrix() throws NotFoundException {
        // If getBlackMatrix throws NotFoundException the cache stays null, so the next call tries
        // again.
        if (this.cachedMatrix == null) {
            this.cachedMatrix = this.binarizer.getBlackMatrix();
        }
        return this.cachedMatrix;
    }

    public BitArray getBlackRow(int y, BitArray row) throws NotFoundException {
        return this.binarizer.getBlackRow(y, row);
    }

    public int getHeight() {
        return this.binarizer.getHeight();
    }

    public int getWidth() {
        return this.binarizer.getWidth();
    }

    public boolean isCropSupported() {
        return this.binarizer.getLuminanceSource().f();
    }

    public BinarizedBitmap rotateCounterClockwise() {
        LuminanceSource source = this.binarizer.getLuminanceSource().g();
        return new BinarizedBitmap(this.binarizer.createBinarizer(source));
    }

    @Override
    public String toString() {
        try {
            return getBlackMatrix().toString();
        } catch (NotFoundException e) {
            return "";
        }
    }
}
