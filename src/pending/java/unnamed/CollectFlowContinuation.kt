/*
 * Collects this ValueFlow, suspending, through a TargetCollector wrapping target.
 */
package unnamed

import payment.spay.CollectTarget

suspend inline fun <T> ValueFlow<T>.collectFlow(target: CollectTarget) {
    collect(TargetCollector(target))
}
