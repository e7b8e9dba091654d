package unnamed

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

class TextIndent(
    /**
     * The amount of the indentation for the first line.
     */
    val firstLine: TextUnit = 0.sp,
    /**
     * The amount of the indentation for the rest of the lines.
     */
    val restLine: TextUnit = 0.sp
) {
    companion object {
        /**
         * Shared instance with both indents at 0.sp.
         */
        val default: TextIndent = TextIndent()
    }

    /**
     * Equal only when both indents match, which keeps equals consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextIndent) return false

        if (firstLine != other.firstLine) return false
        if (restLine != other.restLine) return false

        return true
    }

    override fun hashCode(): Int {
        var result = firstLine.hashCode()
        // Order matters, so swapping firstLine and restLine usually changes the hash.
        result = 31 * result + restLine.hashCode()
        return result
    }

    override fun toString(): String {
        return "TextIndent(firstLine=$firstLine, restLine=$restLine)"
    }
}
