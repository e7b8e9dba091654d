/*
 * Provides itself as a DirectionalKey modifier local. On navigate it grows a cursor interval over
 * layout items one index at a time, remeasuring and calling the given function after each step,
 * until the function returns non-null or the interval reaches an edge. Reversal and layout
 * direction decide whether a direction runs towards higher or lower indices, and directions that
 * cross the orientation never grow. Every interval added to cursors is removed before navigate
 * returns.
 */
package unnamed

import unnamed.DirectionalKey.Direction
import unnamed.DirectionalKey.Step
import unnamed.SelectionCursors.SelectionCursor

class SelectionNavigator(
    private val layout: TextLayout,
    private val cursors: SelectionCursors,
    private val isReversed: Boolean,
    private val layoutDirection: LayoutDirection,
    private val orientation: Orientation
) : ModifierLocalProvider<DirectionalKey>,
    DirectionalKey {

    override val key: ModifierLocalKey<DirectionalKey>
        get() = modifierLocalDirectionalKey

    override val value: DirectionalKey
        get() = this

    override fun <T> navigate(
        direction: Int,
        function: (Step) -> T?
    ): T? {

        // With no items or none visible, the function is called once with a step reporting no more
        // content, and its result is returned.
        if (layout.itemCount <= 0 || !layout.hasVisibleItems) return function(emptyStep)

        var current = layout.run {
            // Start from the placed item at the edge in the direction of travel. E.g. if items
            // 3..7 are placed, going forward starts with interval 7..7.
            val index = if (direction.isForward()) lastPlacedIndex else firstPlacedIndex
            cursors.addInterval(index, index)
        }

        var result: T? = null

        // If the interval can't grow at the start, the function is never called and null is
        // returned.
        while (result == null && current.canExpand(direction)) {
            // Inside also, current still holds the old interval, so the old one is removed only
            // after the grown one has been added.
            current = current.expand(direction).also { cursors.removeInterval(current) }

            // The layout is remeasured with the new interval before the function runs, and
            // hasMoreContent reads current each time it is accessed.
            result = layout.remeasure().run {
                function(object : Step {
                    override val hasMoreContent: Boolean get() = current.canExpand(direction)
                })
            }
        }

        // Remove the final interval and remeasure again so that no cursor outlives the call.
        cursors.removeInterval(current)
        layout.remeasure()

        return result
    }

    private fun SelectionCursor.expand(direction: Int): SelectionCursor {
        var start = this.start
        var end = this.end

        // E.g. 7..7 becomes 7..8 going forward or 6..7 going backward.
        if (direction.isForward()) end++ else start--

        return cursors.addInterval(start, end)
    }

    /**
     * Forward growth stops at index itemCount - 1 and backward growth at index 0; a direction
     * across the orientation, such as Above in a horizontal layout, never grows.
     */
    private fun SelectionCursor.canExpand(direction: Int) =
        !direction.isOppositeToOrientation() && if (direction.isForward()) end < layout.itemCount - 1 else start > 0

    // Whether moving in this direction goes towards higher indices.
    private fun Int.isForward(): Boolean {
        with(Direction) {
            return when {
                matches(this@isForward, Before) -> false
                matches(this@isForward, After) -> true
                // Below is forward unless reversed; for Left and Right the layout direction also
                // counts, so Left is forward only in Ltr reversed or Rtl not reversed.
                matches(this@isForward, Above) -> isReversed
                matches(this@isForward, Below) -> !isReversed
                matches(this@isForward, Left) -> when (layoutDirection) {
                    LayoutDirection.Ltr -> isReversed
                    LayoutDirection.Rtl -> !isReversed
                }
                matches(this@isForward, Right) -> when (layoutDirection) {
                    LayoutDirection.Ltr -> !isReversed
                    LayoutDirection.Rtl -> isReversed
                }
                else -> InvalidDirection.fail()
            }
        }
    }

    // Whether this direction runs across the layout's orientation.
    private fun Int.isOppositeToOrientation(): Boolean {
        with(Direction) {
            return when {
                matches(this@isOppositeToOrientation, Above) || matches(this@isOppositeToOrientation, Below) ->
                    orientation == Orientation.Horizontal
                matches(this@isOppositeToOrientation, Left) || matches(this@isOppositeToOrientation, Right) ->
                    orientation == Orientation.Vertical
                // Before and After never cross the orientation, and any unknown direction fails.
                !matches(this@isOppositeToOrientation, Before) && !matches(this@isOppositeToOrientation, After) ->
                    InvalidDirection.fail()
                else -> false
            }
        }
    }

    companion object {
        /**
         * A shared step reporting no further content, used when there is nothing to navigate.
         */
        private val emptyStep = object : Step {
            override val hasMoreContent: Boolean = false
        }
    }
}
