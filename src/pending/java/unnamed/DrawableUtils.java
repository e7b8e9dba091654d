/*
 * Helpers for Android drawables: setting a view Outline from a path as far as the running API
 * level allows, overlaying one drawable centered on another with its size clamped to fit, reading
 * a ColorStateList from a color drawable, tinting, and adding the checked state to a state array.
 * Build.VERSION.SDK_INT checks choose which platform call runs; overlay delegates to overlayScaled
 * and tint to applyTint.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ColorStateListDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.view.Gravity;

import java.util.Arrays;

public final class DrawableUtils {

    /**
     * On API 30+ any path is set; on API 29 the convex setter is tried and an
     * IllegalArgumentException is swallowed; below 29 only paths reporting isConvex are applied.
     * In skipped cases the outline keeps its previous shape.
     */
    public static void setOutlinePath(Outline outline, Path path) {
        if (Build.VERSION.SDK_INT >= 30) {
            PathApi30.apply(outline, path);
        } else if (Build.VERSION.SDK_INT >= 29) {
            try {
                ConvexPathApi29.apply(outline, path);
            } catch (IllegalArgumentException ignore) {
            }
        } else if (path.isConvex()) {
            ConvexPathApi29.apply(outline, path);
        }
    }

    private static class PathApi30 {
        static void apply(Outline outline, Path path) {
            outline.setPath(path);
        }
    }

    private static class ConvexPathApi29 {
        static void apply(Outline outline, Path path) {
            outline.setConvexPath(path);
        }
    }

    /**
     * Overlay one drawable on top of another, centered. The `overlay` keeps its intrinsic size unless it is larger
     * than `base`, in which case it is shrunk to fit inside `base` preserving its aspect ratio.
     */
    public static Drawable overlay(Drawable base, Drawable overlay) {
        return overlayScaled(base, overlay, -1, -1);
    }

    // Overlay one drawable centered on top of another at `width` x `height` (-1 falls back to the intrinsic size of
    // `overlay`, or of `base` if that has none). If that size exceeds `base`, it is shrunk to fit inside `base`
    // keeping the `width` x `height` aspect ratio.
    public static Drawable overlayScaled(Drawable base, Drawable overlay, int width, int height) {
        // With one side null the other is returned as is; with both null the result is null.
        if (base == null) {
            return overlay;
        }
        if (overlay == null) {
            return base;
        }

        // -1 means unspecified; the fallback can itself return -1 when neither drawable has an
        // intrinsic size.
        if (width == -1) {
            width = fallbackWidth(base, overlay);
        }
        if (height == -1) {
            height = fallbackHeight(base, overlay);
        }

        // Shrinks along whichever side limits the fit, keeping the width/height ratio. Example:
        // base 100x50 and overlay 200x40 give ratio 5.0 against 2.0, so width 100 and height 20;
        // overlay 40x200 gives ratio 0.2, so height 50 and width 10. The int casts truncate toward
        // zero.
        if (width > base.getIntrinsicWidth() || height > base.getIntrinsicHeight()) {
            float ratio = (float) width / height;
            float baseRatio = (float) base.getIntrinsicWidth() / base.getIntrinsicHeight();
            if (ratio >= baseRatio) {
                width = base.getIntrinsicWidth();
                height = (int) (width / ratio);
            } else {
                height = base.getIntrinsicHeight();
                width = (int) (height * ratio);
            }
        }

        // LayerDrawable draws in array order, so index 1, the overlay, sits over base; only that
        // layer gets an explicit size and centered gravity, while base fills the bounds.
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{base, overlay});
        layerDrawable.setLayerSize(1, width, height);
        layerDrawable.setLayerGravity(1, Gravity.CENTER);
        return layerDrawable;
    }

    /**
     * Uses overlay's intrinsic height, or base's when overlay reports -1.
     */
    private static int fallbackHeight(Drawable base, Drawable overlay) {
        int ret = overlay.getIntrinsicHeight();
        if (ret == -1) {
            ret = base.getIntrinsicHeight();
        }
        return ret;
    }

    private static int fallbackWidth(Drawable base, Drawable overlay) {
        int ret = overlay.getIntrinsicWidth();
        if (ret == -1) {
            ret = base.getIntrinsicWidth();
        }
        return ret;
    }

    /**
     * Returns null for anything other than a ColorDrawable or, on API 29+, a
     * ColorStateListDrawable; a ColorDrawable yields a list holding its single color.
     */
    public static ColorStateList toColorStateList(Drawable drawable) {
        if (drawable instanceof ColorDrawable) {
            return ColorStateList.valueOf(((ColorDrawable) drawable).getColor());
        }

        if (Build.VERSION.SDK_INT >= 29 && drawable instanceof ColorStateListDrawable) {
            return ((ColorStateListDrawable) drawable).getColorStateList();
        }

        return null;
    }

    public static Drawable tint(Drawable drawable, ColorStateList tint, PorterDuff.Mode tintMode) {
        return applyTint(drawable, tint, tintMode, false);
    }

    /**
     * Returns null unless both tint and tintMode are given. The color is picked for the drawable's
     * current state, falling back to 0, fully transparent, if no state matches.
     */
    public static PorterDuffColorFilter createTintFilter(Drawable drawable, ColorStateList tint, PorterDuff.Mode tintMode) {
        if (tint == null || tintMode == null) {
            return null;
        }
        int color = tint.getColorForState(drawable.getState(), 0);
        return new PorterDuffColorFilter(color, tintMode);
    }

    /**
     * With a tint, returns a wrapped, mutated drawable carrying the tint list and, if given, the
     * mode; without one it returns drawable itself, mutating it only when force is set. tint
     * passes false, so there an absent tint leaves the drawable untouched.
     */
    private static Drawable applyTint(Drawable drawable, ColorStateList tint, PorterDuff.Mode tintMode, boolean force) {
        Drawable tintedDrawable = null;
        if (drawable != null) {
            if (tint != null) {
                tintedDrawable = TintHelper.wrap(drawable);
                // mutate gives the drawable its own state, so setting the tint does not change
                // other drawables sharing that state.
                tintedDrawable = tintedDrawable.mutate();
                tintedDrawable.setTintList(tint);
                if (tintMode != null) {
                    TintHelper.setTintMode(tintedDrawable, tintMode);
                }
            } else if (force) {
                drawable.mutate();
            }
        }
        return (tintedDrawable != null) ? tintedDrawable : drawable;
    }

    /**
     * Returns a state array that is a copy of `baseStates` with the {@link android.R.attr#state_checked} state
     * added, unless it's already there.
     */
    public static int[] withCheckedState(int[] baseStates) {
        // Entries are checked in order: a state_checked entry returns the input array itself,
        // uncopied, and the first 0 entry is used as a free slot. Example: {A, 0, 0} becomes {A,
        // state_checked, 0}; {A, B} becomes {A, B, state_checked}; an empty array gives
        // {state_checked}.
        for (int i = 0; i < baseStates.length; i++) {
            int state = baseStates[i];
            if (state == android.R.attr.state_checked) {
                return baseStates;
            }

            if (state != 0) {
                continue;
            }

            int[] newStates = baseStates.clone();
            newStates[i] = android.R.attr.state_checked;
            return newStates;
        }
        int[] newStates = Arrays.copyOf(baseStates, baseStates.length + 1);
        newStates[baseStates.length] = android.R.attr.state_checked;
        return newStates;
    }
}
