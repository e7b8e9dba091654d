/*
 * ReplacementSpan that draws its text with one space appended and reports a width of the text plus
 * one space, so the drawing and the measured size agree.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public class TrailingSpaceSpan extends ReplacementSpan {
    public TrailingSpaceSpan() {
        super();
    }

    // These methods should be overridden together
    @Override
    public void draw(Canvas canvas,
                     CharSequence text,
                     int start,
                     int end,
                     float x,
                     int top,
                     int y,
                     int bottom,
                     Paint paint) {

        // The space is part of the drawn string, so it uses the same paint and is drawn at
        // baseline y.
        canvas.drawText(text.subSequence(start, end) + " ", x, y, paint);
    }

    @Override
    public int getSize(Paint paint,
                       CharSequence text,
                       int start,
                       int end,
                       Paint.FontMetricsInt fontMetricsInt) {

        // The two widths are added as floats and then truncated to int; fontMetricsInt is left
        // untouched, so line height is not changed.
        return (int) (paint.measureText(text, start, end) + paint.measureText(" ", 0, 1));
    }
}
