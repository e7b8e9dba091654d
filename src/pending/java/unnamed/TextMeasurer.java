/*
 * Measures text for layout, computing boring-layout metrics, width and desired width lazily and
 * caching each on first use. Metrics are looked up with the text direction that the stored
 * direction code maps to. getWidth builds on the cached metrics, while getDesiredWidth is measured
 * and cached on its own.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Rect;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;

public final class TextMeasurer {
    public static final TextMeasurer INSTANCE = new TextMeasurer();

    private TextMeasurer() {
        this(null, null, 0);
    }

    public static final void measureTextBounds(Paint paint, CharSequence charSequence, int start, int end, Rect rect) {
        paint.getTextBounds(charSequence, start, end, rect);
    }

    private final CharSequence text;
    private final TextPaint paint;
    private final int textDirection;
    /**
     * Kept apart from metrics because the computed metrics may be null, and a null result must not
     * trigger another lookup.
     */
    private boolean metricsComputed;
    private BoringLayout.Metrics metrics;
    private float cachedWidth;
    private float cachedDesiredWidth;

    public TextMeasurer(CharSequence text, TextPaint paint, int textDirection) {
        this.text = text;
        this.paint = paint;
        this.textDirection = textDirection;
        // NaN marks a width that is not yet computed; the isNaN checks below use it as the cache
        // sentinel.
        this.cachedWidth = Float.NaN;
        this.cachedDesiredWidth = Float.NaN;
    }

    public final BoringLayout.Metrics getMetrics$ui_text_release() {
        if (!this.metricsComputed) {
            TextDirectionHeuristic direction = TextDirections.getTextDirectionHeuristic(this.textDirection);
            this.metrics = BoringLayoutFactory.INSTANCE.getMetrics(this.text, this.paint, direction);
            this.metricsComputed = true;
        }
        return this.metrics;
    }

    public final float getWidth() {
        float width;
        if (!Float.isNaN(this.cachedWidth)) {
            width = this.cachedWidth;
        } else {
            BoringLayout.Metrics metrics = this.getMetrics$ui_text_release();
            float measuredWidth;
            if (metrics != null) {
                measuredWidth = (float) metrics.width;
            } else {
                // Without boring metrics, the width falls back to the desired width of the whole
                // text, rounded up to a whole pixel.
                measuredWidth = (float) Math.ceil(Layout.getDesiredWidth(this.text, 0, this.text.length(), this.paint));
            }

            boolean fitsWithoutPadding = !TextLayoutUtils.needsExtraWidth(measuredWidth, this.text, this.paint);
            if (!fitsWithoutPadding) {
                // Example: a measured 40 becomes 40.5 when needsExtraWidth reports that the text
                // needs more room.
                measuredWidth += 0.5F;
            }

            this.cachedWidth = measuredWidth;
            width = measuredWidth;
        }

        return width;
    }

    public final float getDesiredWidth() {
        float desiredWidth;
        if (!Float.isNaN(this.cachedDesiredWidth)) {
            desiredWidth = this.cachedDesiredWidth;
        } else {
            // Cached the same way as getWidth, but independent of the metrics and of the padding
            // step.
            desiredWidth = TextLayoutUtils.measureDesiredWidth(this.text, this.paint);
            this.cachedDesiredWidth = desiredWidth;
        }

        return desiredWidth;
    }
}
