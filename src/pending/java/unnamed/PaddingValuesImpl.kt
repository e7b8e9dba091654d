/*
 * Fixed padding stored as start and end, resolved to left and right by layout direction; equality,
 * hashing and text use the four stored values.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

class PaddingValuesImpl constructor(
    private val start: Dp,
    private val top: Dp,
    private val end: Dp,
    private val bottom: Dp
) : PaddingValues {

    /**
     * Left is start under Ltr and end otherwise: start 4.dp and end 8.dp give left 8.dp under Rtl;
     * calculateRightPadding mirrors this.
     */
    override fun calculateLeftPadding(layoutDirection: LayoutDirection): Dp {
        return if (layoutDirection == LayoutDirection.Ltr) {
            this.start
        } else {
            this.end
        }
    }

    override fun calculateTopPadding(): Dp {
        return this.top
    }

    override fun calculateRightPadding(layoutDirection: LayoutDirection): Dp {
        return if (layoutDirection == LayoutDirection.Ltr) {
            this.end
        } else {
            this.start
        }
    }

    override fun calculateBottomPadding(): Dp {
        return this.bottom
    }

    /**
     * Only another PaddingValuesImpl can be equal, even if some other PaddingValues gives the same
     * sides.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is PaddingValuesImpl) return false
        return start == other.start && top == other.top && end == other.end &&
                bottom == other.bottom
    }

    /**
     * Uses the same four fields as equals in the same order, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = start.hashCode()
        result = 31 * result + top.hashCode()
        result = 31 * result + end.hashCode()
        result = 31 * result + bottom.hashCode()
        return result
    }

    override fun toString(): String {
        return "PaddingValues(" +
                "start=" + start +
                ", top=" + top +
                ", end=" + end +
                ", bottom=" + bottom +
                ")"
    }
}
