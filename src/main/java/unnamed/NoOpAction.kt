/*
 * Function object that takes no arguments and does nothing when invoked.
 */
package unnamed

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
