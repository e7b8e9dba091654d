/*
 * A sealed base for indexed float values that can be read, written, copied and reset.
 */
package unnamed

internal sealed class ValueInterpolator {
    abstract val size: Int

    abstract fun getValueAt(i: Int): Float

    abstract fun setValueAt(i: Int, f: Float)

    abstract fun copy(): ValueInterpolator

    abstract fun reset()
}
