/*
 * Models badge variants as a sealed ListItem hierarchy, where each subclass passes its text and
 * highlighted flag to the base and returns its own constant styleCode.
 */
package unnamed

sealed class BadgeStyle(
    open val text: String, open val highlighted: Boolean
) : ListItem {

    /**
     * The empty companion lets extensions be declared on BadgeStyle.Companion.
     */
    companion object

    class SolidBadge(
        override val text: String,
        override val highlighted: Boolean,
    ) : BadgeStyle(
        text = text,
        highlighted = highlighted
    ) {
        /**
         * Each subclass has a distinct code: Dynamic 0, Outlined 1, Solid 2, Ghost 3.
         */
        override val styleCode: Int get() = 2
    }

    class OutlinedBadge(
        override val text: String,
        override val highlighted: Boolean,
    ) : BadgeStyle(
        text = text,
        highlighted = highlighted
    ) {
        override val styleCode: Int get() = 1
    }

    class GhostBadge(
        override val text: String,
        override val highlighted: Boolean,
    ) : BadgeStyle(
        text = text,
        highlighted = highlighted
    ) {
        override val styleCode: Int get() = 3
    }

    class DynamicBadge(
        override val text: String,
        override val highlighted: Boolean,
    ) : BadgeStyle(
        text = text,
        highlighted = highlighted
    ) {
        override val styleCode: Int get() = 0
    }
}
