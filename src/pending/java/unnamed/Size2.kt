package unnamed

/**
 * A width and a height, each given as a [Dimension].
 */
data class Size2(
    val width: Dimension,
    val height: Dimension
) {

    /**
     * Prints "Size", not the class name, so logs show "Size(...)".
     */
    override fun toString(): String = "Size(width=$width, height=$height)"

    companion object {

        /** A size whose width and height are both undefined. */
        @JvmField
        val DEFAULT = Size2(Dimension.Undefined, Dimension.Undefined)
    }
}
