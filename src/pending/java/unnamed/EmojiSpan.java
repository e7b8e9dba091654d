/*
 * Base replacement span that sizes an emoji to the paint's line height. getSize reads the paint's
 * font metrics, divides the line height by the rasterizer's e() value to get a scale, and stores
 * the scaled height and width. It then copies the font metrics into the caller's fm and returns
 * the width, which getWidth later returns.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import androidx.emoji2.text.m;

public abstract class EmojiSpan extends ReplacementSpan {
    private final m rasterizer;
    private final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();

    public final m getRasterizer() {
        return rasterizer;
    }

    final int getWidth() {
        return width;
    }

    /**
     * Both fields stay -1 until getSize first runs, and the values stored in them are truncated to
     * short.
     */
    private short width = -1;
    private short height = -1;

    private float scale = 1f;

    EmojiSpan(m rasterizer) {
        Checks.checkNotNull(rasterizer, "rasterizer cannot be null");
        this.rasterizer = rasterizer;
    }

    @Override
    public int getSize(Paint paint, @SuppressLint("UnknownNullness") CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {

        paint.getFontMetricsInt(fontMetrics);
        // scale the emoji to the line height of the paint's font
        scale = Math.abs(fontMetrics.descent - fontMetrics.ascent) * 1f / rasterizer.e();

        height = (short) (rasterizer.e() * scale);
        width = (short) (rasterizer.i() * scale);

        // fm can be null when only the width is wanted. When it is given, it receives the font's
        // own metrics, not scaled ones, so the line keeps the text's height.
        if (fm != null) {
            fm.ascent = fontMetrics.ascent;
            fm.descent = fontMetrics.descent;

            fm.top = fontMetrics.top;
            fm.bottom = fontMetrics.bottom;
        }

        return width;
    }
}
