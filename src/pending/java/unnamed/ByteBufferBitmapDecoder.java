/*
 * Wraps a ByteBuffer as a platform ImageDecoder source and hands decoding, target sizes and
 * options to a private BitmapDecoder.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class ByteBufferBitmapDecoder implements ResourceDecoder<ByteBuffer, Bitmap> {

    private final BitmapDecoder decoder = new BitmapDecoder();

    @Override
    public Resource<Bitmap> decode(ByteBuffer source, int width, int height, DecodeOptions options) throws IOException {
        return this.decoder.decode(ImageDecoder.createSource(source), width, height, options);
    }

    @Override
    public boolean handles(ByteBuffer source, DecodeOptions options) throws IOException {
        // Claims every buffer, whatever its contents or options.
        return true;
    }
}
