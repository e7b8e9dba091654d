/*
 * Wraps an Int in an inline class, with shared zero and one instances.
 */
package unnamed

inline class IntFlag(val value: Int) {
    companion object {
        val zero: IntFlag = IntFlag(0)

        val one: IntFlag = IntFlag(1)
    }
}
