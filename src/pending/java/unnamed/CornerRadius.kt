package unnamed

@JvmInline
value class CornerRadius internal constructor(private val packedValue: Long) {

    /**
     * The radius in the horizontal direction.
     */
    val x: Float get() = unpackFloat1(packedValue)

    /**
     * The radius in the vertical direction.
     */
    val y: Float get() = unpackFloat2(packedValue)

    /**
     * Equal radii print as circular with one value; otherwise both radii print, each to one
     * decimal place.
     */
    override fun toString(): String =
        if (x == y) {
            "CornerRadius.circular(${x.toStringAsFixed(1)})"
        } else {
            "CornerRadius.elliptical(${x.toStringAsFixed(1)}, ${y.toStringAsFixed(1)})"
        }

    companion object {
        /** No rounded corners. */
        val Zero = CornerRadius(0f)
    }
}
