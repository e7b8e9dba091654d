package unnamed

/**
 * A dimension that is either a positive pixel value or undefined.
 */

sealed class Dimension {
    /**
     * Represents an undefined dimension.
     */
    object Undefined : Dimension() {
        override fun toString() = "Dimension.Undefined"
    }

    data class Pixels(val px: Int) : Dimension() {
        init {
            // Zero or negative sizes must use Undefined; this throws IllegalArgumentException.
            require(px > 0) { "px must be > 0." }
        }

        override fun toString() = "$px"
    }
}
