/*
 * Wraps two Paint operations: a glyph check, and a blend-mode setter that uses the platform
 * BlendMode from API 29 on and a PorterDuff xfermode below it, reporting whether the requested
 * mode was applied.
 */
package unnamed;

import android.graphics.BlendMode;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Build;

public final class PaintSupport {

    private static final ThreadLocal<ValuePair<Rect, Rect>> RECT_PAIRS = new ThreadLocal<>();

    public static boolean hasGlyph(Paint paint, String string) {
        return GlyphSupport.hasGlyph(paint, string);
    }

    // Below API 29 the mode is applied as a PorterDuff xfermode; returns false when it has no such equivalent.
    public static boolean setBlendMode(Paint paint, BlendModeKind blendMode) {
        // From API 29 on, a null mode is passed through to clear the blend mode, and the result is
        // always true.
        if (Build.VERSION.SDK_INT >= 29) {
            BlendModeSupport.setBlendMode(paint, blendMode != null ? BlendModeMapping.Platform.toBlendMode(blendMode) : null);
            return true;
        }
        if (blendMode != null) {
            PorterDuff.Mode mode = BlendModeMapping.toPorterDuffMode(blendMode);
            paint.setXfermode(mode != null ? new PorterDuffXfermode(mode) : null);
            return mode != null;
        }
        // A null mode clears any xfermode and counts as success.
        paint.setXfermode(null);
        return true;
    }

    static class GlyphSupport {

        static boolean hasGlyph(Paint paint, String string) {
            return paint.hasGlyph(string);
        }
    }

    static class BlendModeSupport {

        static void setBlendMode(Paint paint, Object blendModeObj) {
            // The cast throws ClassCastException for any value that is not a BlendMode; null
            // passes the cast unchanged.
            BlendMode blendMode = (BlendMode) blendModeObj;
            paint.setBlendMode(blendMode);
        }
    }
}
