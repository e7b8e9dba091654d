/*
 * Holds fixed text layout defaults: normal alignment, and a first-strong direction heuristic that
 * falls back to left-to-right. The getters of the singleton return the same static constants on
 * every call.
 */
package unnamed;

import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;

public final class TextLayoutDefaults {
    public static final TextLayoutDefaults INSTANCE = new TextLayoutDefaults();

    private static final Layout.Alignment defaultAlignment = Layout.Alignment.ALIGN_NORMAL;

    private static final TextDirectionHeuristic defaultTextDirection
            = TextDirectionHeuristics.FIRSTSTRONG_LTR;

    public static final int $stable = 8;

    /**
     * Private, so INSTANCE is the only instance.
     */
    private TextLayoutDefaults() { }

    public final Layout.Alignment getAlignment() {
        return defaultAlignment;
    }

    public final TextDirectionHeuristic getTextDirection() {
        return defaultTextDirection;
    }
}
