/*
 * Renders a Drawable into a Bitmap of a given size and config. toBitmap$default fills omitted
 * arguments from the mask (1 width, 2 height, 4 config) and then calls toBitmap. toBitmap returns
 * or rescales a BitmapDrawable's own bitmap when the config allows; otherwise it draws the
 * drawable into a new bitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class DrawableBitmapKt {
    public static Bitmap toBitmap$default(Drawable drawable, int width, int height, Bitmap.Config config, int mask,
            Object obj) {
        if ((mask & 1) != 0) {
            width = drawable.getIntrinsicWidth();
        }
        if ((mask & 2) != 0) {
            height = drawable.getIntrinsicHeight();
        }
        if ((mask & 4) != 0) {
            config = null;
        }
        return toBitmap(drawable, width, height, config);
    }

    public static final Bitmap toBitmap(Drawable drawable, int width, int height, Bitmap.Config config) {
        // If the config is null or already matches, an exact size returns the drawable's own
        // bitmap, not a copy, and any other size returns a filtered scaled copy. A config that
        // does not match falls through to redrawing.
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if (bitmapDrawable.getBitmap() == null) {
                throw new IllegalArgumentException("bitmap is null");
            }
            if (config == null || bitmapDrawable.getBitmap().getConfig() == config) {
                if (width == bitmapDrawable.getBitmap().getWidth() && height == bitmapDrawable.getBitmap().getHeight()) {
                    return bitmapDrawable.getBitmap();
                }
                return Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(), width, height, true);
            }
        }
        // The bounds are saved and restored because drawing needs 0,0,width,height, and without
        // the restore the caller's drawable would be left resized.
        Rect bounds = drawable.getBounds();
        int left = bounds.left;
        int top = bounds.top;
        int right = bounds.right;
        int bottom = bounds.bottom;
        // A null config means ARGB_8888. Width and height must be positive or createBitmap throws,
        // which includes the -1 that a drawable with no intrinsic size reports.
        Bitmap bitmap = Bitmap.createBitmap(width, height, config == null ? Bitmap.Config.ARGB_8888 : config);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        drawable.setBounds(left, top, right, bottom);
        return bitmap;
    }
}
