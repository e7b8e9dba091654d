/*
 * Holds one YUV frame together with its rotation, crop, scale and mirror settings, and offers two
 * outputs. One is a rotated, cropped luminance source; the other is a bitmap made by
 * JPEG-compressing a region and decoding it back. mapPoint converts a point in the cropped, scaled
 * output into source coordinates and needs a crop rect set first. Nothing here changes scale, so
 * it stays 1.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;

import java.io.ByteArrayOutputStream;

public class YuvImageProcessor {
    private Rect cropRect;
    private int rotation;
    private boolean mirrored;
    private int format;
    private int scale = 1;

    private YuvPlane source;

    public YuvImageProcessor(byte[] data, int width, int height, int format, int rotation) {
        source = new YuvPlane(data, width, height);
        this.rotation = rotation;
        this.format = format;

        // Checks only that data holds at least one byte per pixel, enough for the luminance plane.
        // For example, 640x480 needs at least 307200 bytes.
        if (width * height > data.length) {
            throw new IllegalArgumentException("Image data does not match the resolution. "
                    + width + "x" + height + " > " + data.length);
        }
    }

    public YuvLuminanceSource getTransformedRegion() {
        // Rotation is applied before cropping, so cropRect is read in rotated coordinates.
        final YuvPlane transformedPlane = source.rotate(rotation)
                .crop(cropRect, scale);
        return new YuvLuminanceSource(transformedPlane.getData(),
                transformedPlane.getWidth(), transformedPlane.getHeight(),
                0, 0, transformedPlane.getWidth(), transformedPlane.getHeight(),
                false);
    }

    public Bitmap decodeToBitmap(Rect area, int sampleSize) {
        if (area == null) {
            area = new Rect(0, 0, source.getWidth(), source.getHeight());
        } else if (isRotated90()) {
            // For a 90 or 270 degree rotation the requested area is transposed into the unrotated
            // source frame. For example, Rect(10, 20, 110, 220) becomes Rect(20, 10, 220, 110).
            area = new Rect(area.top, area.left, area.bottom, area.right);
        }

        final YuvImage yuv = new YuvImage(source.getData(), format,
                source.getWidth(),
                source.getHeight(),
                null);
        final ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        // Compresses only the chosen area, at JPEG quality 90 out of 100.
        yuv.compressToJpeg(area, 90, byteStream);
        final byte[] jpeg = byteStream.toByteArray();

        final BitmapFactory.Options options = new BitmapFactory.Options();
        // inSampleSize downsamples during decoding. For example, 2 gives half the width and half
        // the height.
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, options);

        // The decoded bitmap still has the source orientation, so it is rotated here into the
        // final one.
        if (rotation != 0) {
            final Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            bitmap = Bitmap.createBitmap(bitmap,
                    0, 0, bitmap.getWidth(), bitmap.getHeight(),
                    matrix, false);
        }

        return bitmap;
    }

    public boolean isRotated90() {
        // 90 and 270 give true; 0 and 180 give false. -90 also gives true, because its remainder
        // is -90.
        return (rotation % 180) != 0;
    }

    public void setCropRect(Rect cropRect) {
        this.cropRect = cropRect;
    }

    public void setMirror(boolean mirrored) {
        this.mirrored = mirrored;
    }

    public PointF2D mapPoint(PointF2D point) {
        // Scales the point up and shifts it by the crop origin. For example, with scale 1 and crop
        // left 50, an x of 10 maps to 60.
        float outputX = point.getX() * scale + cropRect.left;
        float outputY = point.getY() * scale + cropRect.top;

        if (this.mirrored) {
            // Mirrors x about the source width. With width 640, an x of 100 maps to 540.
            outputX = source.getWidth() - outputX;
        }

        return new PointF2D(outputX, outputY);
    }
}
