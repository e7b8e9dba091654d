/*
 * Measures and places the children of a box layout. The box takes the size of its largest child
 * that does not match the parent's size, but never less than the minimum constraints. Children
 * that match the parent's size are then measured to exactly that size, and every child is placed
 * with placeInBox using the shared alignment. equals and hashCode compare both constructor values.
 */
package unnamed

import kotlin.math.max

internal class BoxMeasurePolicy(
    private val alignment: Alignment,
    private val propagateMinConstraints: Boolean
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // With no children the box takes the smallest size it is allowed.
        if (measurables.isEmpty()) {
            return layout(constraints.minWidth, constraints.minHeight) {}
        }

        // Without propagation, children may be smaller than the box. For example, with a minimum
        // of 100x100, a child that wants 40x40 gets a minimum of 0, measures 40x40, and the box
        // stays 100x100.
        val contentConstraints = if (propagateMinConstraints) {
            constraints
        } else {
            constraints.copy(minWidth = 0, minHeight = 0)
        }

        if (measurables.size == 1) {
            val measurable = measurables[0]
            val boxWidth: Int
            val boxHeight: Int
            val placeable: Placeable
            if (!measurable.matchesParentSize) {
                placeable = measurable.measure(contentConstraints)
                boxWidth = max(constraints.minWidth, placeable.width)
                boxHeight = max(constraints.minHeight, placeable.height)
            } else {
                boxWidth = constraints.minWidth
                boxHeight = constraints.minHeight
                placeable = measurable.measure(
                    Constraints.fixed(constraints.minWidth, constraints.minHeight)
                )
            }
            return layout(boxWidth, boxHeight) {
                placeInBox(
                    placeable,
                    measurable,
                    layoutDirection,
                    boxWidth,
                    boxHeight,
                    alignment
                )
            }
        } else {
            // Filled in two passes. Every child either matches the parent's size or does not, so
            // each slot is set before placement and the non-null assertion below holds.
            val placeables = arrayOfNulls<Placeable>(measurables.size)
            // First measure non match parent size children to get the size of the Box.
            var hasMatchParentSizeChildren = false
            var boxWidth = constraints.minWidth
            var boxHeight = constraints.minHeight
            for (i in measurables.indices) {
                val measurable = measurables[i]
                if (!measurable.matchesParentSize) {
                    val placeable = measurable.measure(contentConstraints)
                    placeables[i] = placeable
                    boxWidth = max(boxWidth, placeable.width)
                    boxHeight = max(boxHeight, placeable.height)
                } else {
                    hasMatchParentSizeChildren = true
                }
            }

            // Now measure match parent size children, if any.
            if (hasMatchParentSizeChildren) {
                // The infinity check is needed for default intrinsic measurements.
                val matchParentSizeConstraints =
                    createConstraints(
                        if (boxWidth != Int.MAX_VALUE) boxWidth else 0,
                        boxWidth,
                        if (boxHeight != Int.MAX_VALUE) boxHeight else 0,
                        boxHeight
                    )
                for (i in measurables.indices) {
                    val measurable = measurables[i]
                    if (measurable.matchesParentSize) {
                        placeables[i] = measurable.measure(matchParentSizeConstraints)
                    }
                }
            }

            return layout(boxWidth, boxHeight) {
                placeables.forEachIndexed { index, placeable ->
                    placeInBox(
                        placeable!!,
                        measurables[index],
                        layoutDirection,
                        boxWidth,
                        boxHeight,
                        alignment
                    )
                }
            }
        }
    }

    /**
     * Equal values give equal policies, so a new instance with the same alignment and flag
     * compares equal to an existing one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BoxMeasurePolicy) return false

        if (alignment != other.alignment) return false
        if (propagateMinConstraints != other.propagateMinConstraints) return false

        return true
    }

    override fun hashCode(): Int {
        var result = alignment.hashCode()
        result = 31 * result + propagateMinConstraints.hashCode()
        return result
    }

    override fun toString(): String {
        return "BoxMeasurePolicy(alignment=$alignment, propagateMinConstraints=$propagateMinConstraints)"

    }
}
