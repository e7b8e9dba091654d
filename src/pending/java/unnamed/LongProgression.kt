/*
 * Iterates Long values from start with a fixed non-zero step. endInclusive is normalised to the
 * last element actually reached, and iteration is handed to LongProgressionIterator.
 */
package unnamed

open class LongProgression(
    start: Long,
    endInclusive: Long,
    step: Long
) : Iterable<Long> {
    /**
     * This block runs before the property initialisers below, so a bad step fails before
     * getProgressionLastElement is ever called.
     */
    init {
        if (step == 0L) throw IllegalArgumentException("Step must be non-zero.")
        if (step == Long.MIN_VALUE) throw IllegalArgumentException("Step must be greater than Long.MIN_VALUE to avoid overflow on negation.")
    }

    val start: Long = start

    // Last element actually reached when stepping from start towards endInclusive
    val endInclusive: Long = getProgressionLastElement(start, endInclusive, step)

    private val step: Long = step

    override fun iterator(): LongIterator = LongProgressionIterator(start, endInclusive, step)

    companion object
}
