/*
 * Hands out a descriptor's element indices that are not yet marked, one per nextClearBit call in
 * ascending order, returning -1 when none remain. Indices 0–63 live in lowBits and higher ones in
 * highBits, one Long per 64; a set bit means seen or out of range. markSet records indices already
 * read.
 */
package unnamed

/**
 * Helper class for finding next clear bit
 */
internal class NextClearBitFinder(
    private val descriptor: SerialDescriptor,
    private val readIfAbsent: (descriptor: SerialDescriptor, index: Int) -> Boolean,
) {

    private var lowBits: Long
    private val highBits: LongArray

    init {
        val descriptorSize = descriptor.elementsCount
        when {
            descriptorSize <= Long.SIZE_BITS -> {
                // Bits beyond the last element are pre-marked as set
                lowBits = if (descriptorSize != Long.SIZE_BITS) -1L shl descriptorSize else 0L
                highBits = EMPTY_LONGS
            }
            else -> {
                lowBits = 0L
                highBits = createHighBits(descriptorSize)
            }
        }
    }

    private fun setHighBit(index: Int) {
        // Index 70 goes to slot (70 ushr 6) - 1 = 0, bit 6, since slot 0 starts at index 64.
        highBits[(index ushr 6) - 1] =
            highBits[(index ushr 6) - 1] or (1L shl (index and 0x3f))
    }

    private fun findNextInHighBits(): Int {
        for (longIndex in highBits.indices) {
            var long = highBits[longIndex]

            val indexShift = (longIndex + 1) * Long.SIZE_BITS
            while (long != -1L) {
                val bit = long.inv().countTrailingZeroBits()
                long = long or (1L shl bit)
                val absoluteIndex = bit + indexShift
                if (readIfAbsent(descriptor, absoluteIndex)) {
                    highBits[longIndex] = long
                    return absoluteIndex
                }
            }
            highBits[longIndex] = long
        }
        return -1
    }

    private fun createHighBits(descriptorSize: Int): LongArray {
        // For 130 elements: 129 ushr 6 = 2 longs for indices 64–191, and -1L shl 130 (shift taken
        // mod 64, so 2) leaves only 128 and 129 open.
        val result = LongArray((descriptorSize - 1) ushr 6)
        if (descriptorSize and 0x3f != 0) {
            result[result.lastIndex] = -1L shl descriptorSize
        }
        return result
    }

    fun markSet(index: Int) {
        if (index < Long.SIZE_BITS) {
            lowBits = lowBits or (1L shl index)
        } else {
            setHighBit(index)
        }
    }

    fun nextClearBit(): Int {
        val descriptorSize = descriptor.elementsCount
        while (lowBits != -1L) {
            val bit = lowBits.inv().countTrailingZeroBits()
            // Marked before readIfAbsent is asked, so each index is offered at most once, even
            // when rejected.
            lowBits = lowBits or (1L shl bit)
            if (readIfAbsent(descriptor, bit)) {
                return bit
            }
        }

        return if (descriptorSize > Long.SIZE_BITS) findNextInHighBits() else -1
    }

    private companion object {
        @Suppress("DEPRECATION")
        val EMPTY_LONGS = LongArray(0)
    }
}
