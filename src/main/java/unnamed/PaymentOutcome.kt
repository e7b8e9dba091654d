/*
 * Sealed outcome type built on SealedName, with Empty as its only case.
 */
package unnamed

sealed class PaymentOutcome: SealedName() {
    object Empty : PaymentOutcome()
}
