/*
 * Sealed base for suspending steps that turn a T into an R.
 */
package unnamed

sealed class SuspendProcessor<T : Any, R : Any> {
    abstract suspend fun process(data: T): R
}
