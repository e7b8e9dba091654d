/*
 * Text span that sets underline and strike-through on the paint each time text is drawn, each
 * switched on or off by a flag given at construction.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

public final class UnderlineStrikeThroughSpan extends CharacterStyle {

    private final boolean underline;
    private final boolean strikeThrough;

    public UnderlineStrikeThroughSpan(boolean underline, boolean strikeThrough) {
        this.underline = underline;
        this.strikeThrough = strikeThrough;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Both flags are applied on every draw, so false actively clears an underline or
        // strike-through on the paint instead of leaving it as it was.
        ds.setUnderlineText(this.underline);
        ds.setStrikeThruText(this.strikeThrough);
    }
}
