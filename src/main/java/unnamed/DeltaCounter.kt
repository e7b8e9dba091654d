/*
 * Keeps a running integer total. Equality follows the current, mutable count.
 */
package unnamed

data class DeltaCounter(var count: Int = 0) {
    fun add(by: Int) {
        count += by
    }
}
