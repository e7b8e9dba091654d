package unnamed;

import android.graphics.Paint;
import android.graphics.Rect;

final class TextMeasurer {
    public static final TextMeasurer INSTANCE = new TextMeasurer();

    private TextMeasurer() {
    }

    /**
     * Writes the bounds of characters start up to end (exclusive) into rect, overwriting it.
     */
    public static final void measureTextBounds(Paint paint, CharSequence charSequence, int start, int end, Rect rect) {
        paint.getTextBounds(charSequence, start, end, rect);
    }
}
