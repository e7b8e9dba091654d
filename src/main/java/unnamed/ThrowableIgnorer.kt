/*
 * Error callback that takes a Throwable and discards it without acting.
 */
package unnamed

internal object ThrowableIgnorer : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {}
}
