package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import kotlin.math.max
import kotlin.math.min

/**
 * Edges are stored as given with no ordering check, so width and height can come out negative.
 */
public class Rect2(left: Float, top: Float, right: Float, bottom: Float) {
    public val left: Float = left

    public val top: Float = top

    public val right: Float = right

    public val bottom: Float = bottom

    public companion object {

        /**
         * A rectangle with all edges at zero.
         */
        public val Zero: Rect2 = Rect2(0.0f, 0.0f, 0.0f, 0.0f)
    }

    /**
     * Whether the point specified by the given offset (which is assumed to be
     * relative to the origin) lies between the left and right and the top and
     * bottom edges of this rectangle.
     *     *
     * Rectangles include their top and left edges but exclude their bottom and
     * right edges.
     */
    public operator fun contains(offset: Offset): Boolean {
        // This is a half-open test. A point on the right or bottom edge is outside, so two
        // adjacent rectangles never both contain it.
        return offset.x >= left && offset.x < right
                && offset.y >= top && offset.y < bottom
    }

    /**
     * The offset to the intersection of the top and left edges of the rectangle.
     */
    public val topLeft: Offset
        get() {
            return Offset(left, top)
        }

    /**
     * The [width] and [height] of the rectangle as a [Size].
     */
    public val size: Size
        get() {
            return Size(width, height)
        }

    /**
     * The point halfway between the left and right and the top and bottom edges.
     */
    public val center: Offset
        get() {
            // For example, Rect2(10, 20, 30, 60) has its center at (20, 40).
            return Offset(left + width / 2.0f, top + height / 2.0f)
        }

    /**
     * The distance between the left and right edges of this rectangle.
     */
    public val width: Float
        get() {
            return right - left
        }

    /**
     * The distance between the top and bottom edges of this rectangle.
     */
    public val height: Float
        get() {
            return bottom - top
        }

    /**
     * Returns a new rectangle from this rectangle and translated by the given
     * amount.
     */
    public fun translate(dx: Float, dy: Float): Rect2 {
        return Rect2(left + dx, top + dy, right + dx, bottom + dy)
    }

    /**
     * Returns a new rectangle from this rectangle and translated by the given
     * `offset`.
     */
    public fun translate(offset: Offset): Rect2 {
        return Rect2(
            left + offset.x, top + offset.y,
            right + offset.x, bottom + offset.y
        )
    }

    /**
     * Returns a new rectangle that is the intersection of this rectangle and
     * the rectangle with the given edges.
     */
    public fun intersect(
        otherLeft: Float,
        otherTop: Float,
        otherRight: Float,
        otherBottom: Float
    ): Rect2 {
        // Disjoint inputs give a negative size. For example, (0, 0, 10, 10) intersected with (20,
        // 0, 30, 10) gives left 20 and right 10, so width is -10, which isEmpty reports.
        return Rect2(
            max(left, otherLeft),
            max(top, otherTop),
            min(right, otherRight),
            min(bottom, otherBottom)
        )
    }

    /**
     * Returns a new rectangle that is the intersection of the given
     * rectangle and this rectangle. The two rectangles must overlap
     * for this to be meaningful. If the two rectangles do not overlap,
     * then the resulting Rect will have a negative width or height.
     */
    public fun intersect(other: Rect2): Rect2 {
        return Rect2(
            max(left, other.left),
            max(top, other.top),
            min(right, other.right),
            min(bottom, other.bottom)
        )
    }

    /**
     * Whether this rectangle and `other` overlap.
     */
    public fun overlaps(other: Rect2): Boolean {
        // Touching edges do not count as overlap. (0, 0, 10, 10) and (10, 0, 20, 10) do not
        // overlap, which matches the half-open contains.
        if (right <= other.left || other.right <= left) return false
        if (bottom <= other.top || other.bottom <= top) return false
        return true
    }

    /**
     * Whether the [width] or the [height] of this rectangle is zero or negative.
     */
    public val isEmpty: Boolean
        get() {
            return left >= right || top >= bottom
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Rect2) return false
        // compareTo is used rather than ==, so NaN edges equal themselves and 0.0f differs from
        // -0.0f. Float.hashCode follows the same bit rule, which keeps hashCode consistent with
        // equals.
        if (left.compareTo(other.left) != 0) return false
        if (top.compareTo(other.top) != 0) return false
        if (right.compareTo(other.right) != 0) return false
        return bottom.compareTo(other.bottom) == 0
    }

    override fun hashCode(): Int = ((31 * left.hashCode() + top.hashCode()) * 31 +
            right.hashCode()) * 31 + bottom.hashCode()

    override fun toString(): String =
        "Rect.fromLTRB(${left.toStringAsFixed(1)}, " +
                "${top.toStringAsFixed(1)}, " +
                "${right.toStringAsFixed(1)}, " +
                "${bottom.toStringAsFixed(1)})"
}
