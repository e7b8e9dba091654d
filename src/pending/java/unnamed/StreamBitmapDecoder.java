/*
 * Decodes bitmaps from streams by layering wrappers over the input. The outer layer is a buffered,
 * recyclable stream, reused if the caller already passed one. Over it sit an exception-capturing
 * stream and then a mark-limited stream, which goes to the bitmap decoder. BitmapCallbacks share
 * the buffered stream and the exception holder with that decode. They fix the mark limit once the
 * header is decoded, and rethrow any captured read error when decoding completes.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes {@link Bitmap}s from {@link InputStream}s.
 */
public class StreamBitmapDecoder implements ResourceDecoder<InputStream, Bitmap> {

    private final BitmapDecoder bitmapPool;
    private final KeyValueStore arrayPool;

    public StreamBitmapDecoder(BitmapDecoder bitmapPool, KeyValueStore arrayPool) {
        this.bitmapPool = bitmapPool;
        this.arrayPool = arrayPool;
    }

    @Override
    public Resource<Bitmap> decode(InputStream inputStream, int requestedWidth, int requestedHeight,
                                   DecodeOptions options) throws IOException {
        final RecyclableBufferedStream pushbackStream;
        // Only a buffered stream created here is released afterwards. A buffered stream supplied
        // by the caller is left for the caller to release.
        final boolean ownsStream;
        if (inputStream instanceof RecyclableBufferedStream) {
            pushbackStream = (RecyclableBufferedStream) inputStream;
            ownsStream = false;
        } else {
            pushbackStream = new RecyclableBufferedStream(inputStream, arrayPool);
            ownsStream = true;
        }

        // Read errors seen by this wrapper are kept so onDecodeComplete can inspect them.
        final ExceptionCapturingStream exceptionChecker = ExceptionCapturingStream.obtain(pushbackStream);
        final MarkLimitedStream limitedStream = new MarkLimitedStream(exceptionChecker);
        final BitmapCallbacks bitmapCallbacks = new BitmapCallbacks(pushbackStream, exceptionChecker);
        try {
            return bitmapPool.decode(limitedStream, requestedWidth, requestedHeight, options, bitmapCallbacks);
        } finally {
            // The finally block runs even when decode throws, so the capturing wrapper is always
            // released.
            exceptionChecker.release();
            if (ownsStream) {
                pushbackStream.release();
            }
        }
    }

    @Override
    public boolean handles(InputStream inputStream, DecodeOptions options) {
        // The support check goes to the decoder alone, and options are not consulted.
        return bitmapPool.handles(inputStream);
    }

    static class BitmapCallbacks implements BitmapDecoder.DecodeCallbacks {
        private final RecyclableBufferedStream stream;
        private final ExceptionCapturingStream exceptionHolder;

        BitmapCallbacks(RecyclableBufferedStream stream, ExceptionCapturingStream exceptionHolder) {
            this.stream = stream;
            this.exceptionHolder = exceptionHolder;
        }

        @Override
        public void onHeaderDecoded() {
            // Fixes the buffered stream's mark limit once the image header has been decoded.
            stream.fixMarkLimit();
        }

        @Override
        public void onDecodeComplete(BitmapStore bitmapStore, Bitmap toReuse) throws IOException {
            IOException imageReadException = exceptionHolder.getException();
            if (imageReadException != null) {
                if (toReuse != null) {
                    // Returns the reusable bitmap to the store before throwing, so a decode that
                    // failed on a read error does not keep hold of it.
                    bitmapStore.put(toReuse);
                }
                throw imageReadException;
            }
        }
    }
}
