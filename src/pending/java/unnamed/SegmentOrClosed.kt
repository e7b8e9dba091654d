package unnamed

/**
 * Holds either a [Segment] or the [CLOSED] marker.
 */
@JvmInline
internal value class SegmentOrClosed<S : Segment<S>>(private val value: Any?) {

    /**
     * Returns the held [Segment], or fails if this represents the [CLOSED] marker.
     */
    @Suppress("UNCHECKED_CAST")
    fun requireSegment(): S =
        if (value === CLOSED) error("Does not contain segment") else value as S

    /**
     * Returns `true` if this represents the [CLOSED] marker.
     */
    fun isClosed(): Boolean =
        value === CLOSED
}
