/*
 * Wraps a Short as an unsigned 16-bit value, comparing and printing its bits read as 0..65535.
 */
package unnamed

import kotlin.jvm.JvmInline

@JvmInline
value class UShort internal constructor(private val data: Short) : Comparable<UShort> {
    companion object

    /**
     * Masking with 0xFFFF stops sign extension: Short -1 becomes 65535, so it compares above 1.
     */
    override fun compareTo(other: UShort): Int =
        (data.toInt() and 0xFFFF).compareTo(other.data.toInt() and 0xFFFF)

    override fun toString(): String = (data.toInt() and 0xFFFF).toString()
}
