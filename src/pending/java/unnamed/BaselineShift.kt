package unnamed

/**
 * Shift of the text baseline, given as a [multiplier].
 */
@JvmInline
value class BaselineShift(val multiplier: Float) {

    /**
     * Superscript and Subscript have equal magnitude, 0.5 and -0.5, and differ only in sign.
     */
    companion object {
        /** No baseline shifting, multiplier = 0.
         */
        val None: BaselineShift = BaselineShift(0f)

        /** Superscript value of baseline shift.
         */
        val Superscript: BaselineShift = BaselineShift(0.5f)

        /** Subscript value of baseline shift.
         */
        val Subscript: BaselineShift = BaselineShift(-0.5f)
    }
}
