/*
 * Adapts a BitmapDecoder to the ResourceDecoder interface for ParcelFileDescriptor sources by
 * forwarding both calls to it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

public final class ParcelFileDescriptorBitmapDecoder implements ResourceDecoder<ParcelFileDescriptor, Bitmap> {

    private final BitmapDecoder decoder;

    public ParcelFileDescriptorBitmapDecoder(BitmapDecoder decoder) {
        this.decoder = decoder;
    }

    @Override
    public boolean handles(ParcelFileDescriptor source, DecodeOptions options) {
        // The options argument is ignored; only the source decides whether decoding is supported.
        return decoder.handles(source);
    }

    @Override
    public Resource<Bitmap> decode(
            ParcelFileDescriptor source,
            int width,
            int height,
            DecodeOptions options)
            throws IOException {
        return decoder.decode(source, width, height, options);
    }
}
