/*
 * Wraps one byte that prints and orders as an unsigned value.
 */
package unnamed

@JvmInline
value class UnsignedByte(private val data: Byte) : Comparable<UnsignedByte> {

    companion object

    override fun toString(): String {
        // Masking with 0xff maps byte -1 to 255.
        return (data.toInt() and 0xff).toString()
    }

    override fun compareTo(other: UnsignedByte): Int {
        return (data.toInt() and 0xff).compareTo(other.data.toInt() and 0xff)
    }
}
