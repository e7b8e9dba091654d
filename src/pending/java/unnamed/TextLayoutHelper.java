/*
 * Thin static wrappers over Android's BoringLayout that test whether text qualifies, build the
 * layout and read its fallback line spacing flag.
 */
package unnamed;

import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

final class TextLayoutHelper {
    public static final TextLayoutHelper INSTANCE = new TextLayoutHelper();

    private TextLayoutHelper() {
    }

    public static final BoringLayout createBoringLayout(CharSequence charSequence, TextPaint textPaint, int i, Layout.Alignment alignment, float f, float f2, BoringLayout.Metrics metrics, boolean z, boolean z2, TextUtils.TruncateAt truncateAt, int i2) {
        // Arguments pass through in order except z2, which moves to the end, after i2.
        return BoringLayoutCompat.create(charSequence, textPaint, i, alignment, f, f2, metrics, z, truncateAt, i2, z2);
    }

    public static final BoringLayout.Metrics isBoring(CharSequence text, TextPaint paint, TextDirectionHeuristic textDir) {
        // Asks with fallback line spacing on and no metrics to reuse; the result is null when the
        // text is not boring.
        return BoringLayout.isBoring(text, paint, textDir, true, null);
    }

    public final boolean isFallbackLineSpacing(BoringLayout layout) {
        return layout.isFallbackLineSpacingEnabled();
    }
}
