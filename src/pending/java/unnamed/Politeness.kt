/*
 * Wraps an Int as a two-value type, Polite being 0 and Assertive 1, and prints any other value as
 * Unknown.
 */
package unnamed

@JvmInline
value class Politeness private constructor(private val value: Int) {
    override fun toString() =
        when (this) {
            Polite -> "Polite"
            Assertive -> "Assertive"
            else -> "Unknown"
        }
    companion object {
        val Polite = Politeness(0)
        val Assertive = Politeness(1)
    }
}
