// Stand-in for Yandex MapKit's com.yandex.runtime.image.ImageProvider (not served here).
// Plain stand-in: holds the bitmap it was made from.
package com.yandex.runtime.image;

import android.graphics.Bitmap;

public abstract class ImageProvider {
    public abstract Bitmap getImage();

    public static ImageProvider fromBitmap(final Bitmap bitmap) {
        return new ImageProvider() {
            @Override
            public Bitmap getImage() {
                return bitmap;
            }
        };
    }
}
