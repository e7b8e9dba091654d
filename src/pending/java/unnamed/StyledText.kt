/*
 * Holds an optional span style and paragraph style. copy replaces either one, and EMPTY holds
 * neither.
 */
package unnamed

open class StyledText(
    val spanStyle: r83?,
    val paragraphStyle: z37?
) {
    fun copy(
        spanStyle: r83? = this.spanStyle,
        paragraphStyle: z37? = this.paragraphStyle
    ): StyledText = StyledText(spanStyle, paragraphStyle)

    companion object {
        val EMPTY: StyledText = StyledText(null, null)
    }
}
