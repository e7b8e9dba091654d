/*
 * Decorator around another LuminanceSource that flips each 0–255 luminance value, so 0 becomes 255
 * and 200 becomes 55. Width, height and opacity come from the wrapped source.
 */
package unnamed;

/**
 * A wrapper implementation of {@link LuminanceSource} which inverts the luminances it returns -- black becomes
 * white and vice versa, and each value becomes (255-value).
 */
public final class InvertingImageSource extends LuminanceSource {

    private final LuminanceSource source;

    public InvertingImageSource(final LuminanceSource source) {
        super(source.getWidth(), source.getHeight());
        this.source = source;
    }

    @Override
    public byte[] getPixels() {
        // The source array must hold at least width × height bytes.
        final byte[] pixels = this.source.getPixels();
        final int length = getWidth() * getHeight();
        final byte[] invertedPixels = new byte[length];

        for (int i = 0; i < length; i++) {
            // Masking with 0xFF turns the signed byte into 0–255 first; for example byte -1 (255)
            // becomes 0 and byte 0 becomes 255.
            invertedPixels[i] = (byte) (255 - (pixels[i] & 0xFF));
        }

        return invertedPixels;
    }

    @Override
    public byte[] getRow(final int y, final byte[] row) {
        // The row is inverted in place in the array the source returns, which may be the caller's
        // own row buffer.
        final byte[] sourceRow = this.source.getRow(y, row);
        final int width = getWidth();

        for (int i = 0; i < width; i++) {
            sourceRow[i] = (byte) (255 - (sourceRow[i] & 0xFF));
        }

        return sourceRow;
    }

    @Override
    public LuminanceSource getOriginal() {
        return this.source;
    }

    @Override
    public boolean isOpaque() {
        return this.source.isOpaque();
    }

    @Override
    public LuminanceSource invert() {
        // Wraps the source's own inverse in a new InvertingImageSource.
        return new InvertingImageSource(this.source.invert());
    }
}
