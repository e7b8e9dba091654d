/*
 * Maps Int keys to Int values in an open-addressing table probed eight slots at a time. Each slot
 * has one byte in the long array a, eight per word, plus key and value entries in b and c. d
 * serves as both the slot count and the probe mask, and e counts stored entries. put goes through
 * findOrInsertSlot, which hashes the key and scans byte groups for a match. Otherwise it claims a
 * slot via findEmptySlot, calling rehashIfNeeded first when growthLeft is used up. Rehashing
 * either turns deleted slots back into empty ones or rebuilds the arrays and reinserts every full
 * slot.
 */
package unnamed

import kotlin.math.max

/**
 * A hash map from [Int] to [Int] implemented using an open hash map.
 *
 * Allows a custom initial capacity to be defined at instantiation time via [initialCapacity] argument.
 */
public class IntIntMap(initialCapacity: Int = 6) : dw2() {
    /**
     * Inserts that may still take an empty slot before a rehash: set to a capacity-based value
     * minus e, lowered when an empty slot is taken and raised when deleted slots are reclaimed.
     */
    private var growthLeft = 0

    init {
        require(initialCapacity >= 0) { "Capacity must be a positive value." }
        initializeCapacity(z66.e(initialCapacity))
    }

    fun put(key: Int, value: Int) {
        // A negative result marks a newly claimed slot whose byte is already written; inverting it
        // gives the index, so -6 becomes 5.
        val index = findOrInsertSlot(key).let { index -> if (index < 0) index.inv() else index }
        b[index] = key
        c[index] = value
    }

    // Reclaims deleted slots when few of them are in use, otherwise grows the table.
    private fun rehashIfNeeded() {
        // ULong math avoids overflow. With d = 15, deleted slots are reclaimed while e is at most
        // 11 (11 * 32 = 352 <= 375); otherwise the table moves to the capacity z66.c returns.
        if (d > 8 && e.toULong() * 32UL <= d.toULong() * 25UL) {
            convertDeletedSlots()
        } else {
            resizeTable(z66.c(d))
        }
    }

    // Returns the index of the first empty or deleted slot on the probe sequence of [hash].
    private fun findEmptySlot(hash: Int): Int {
        val mask = d
        var hashIndex = hash and mask

        var probeIndex = 0

        while (true) {
            val word = a[hashIndex shr 3]
            val shift = (hashIndex and 7) shl 3
            // Reads eight bytes from hashIndex even across a word boundary. The last mask is all
            // ones when shift > 0 and zero when shift is 0, because a shift by 64 acts as a shift
            // by 0 and would OR in the whole next word.
            val surroundingBits = (word ushr shift) or (a[(hashIndex shr 3) + 1] shl (64 - shift) and (-shift.toLong() shr 63))

            // Flags bytes with the top bit set and the lowest bit clear, which holds for the empty
            // byte 0x80 and the deleted byte 0xFE but not for the 255 written by allocateControl.
            val areEmpty = surroundingBits and (surroundingBits.inv() shl 7) and -0x7f7f7f7f7f7f7f80L
            if (areEmpty != 0L) {
                val bitOffset = areEmpty.countTrailingZeroBits()
                val index = (hashIndex + (bitOffset shr 3)) and mask
                return index
            }

            probeIndex += 8
            // Steps grow by 8 each round; with mask 31 and a start of 3, groups begin at 3, 11,
            // 27, then 19.
            hashIndex = (hashIndex + probeIndex) and mask
        }
    }

    // Returns the index of [key] if present, else claims a slot for it and returns the inverted slot index.
    private fun findOrInsertSlot(key: Int): Int {
        val hash = key.hashCode()
        val intermediate = hash * -862048943
        val realHash = intermediate xor (intermediate shl 16)
        // The low seven bits become the byte stored in the slot, and the rest pick the start;
        // realHash 4660 gives hash1 52 and hashIndex 36.
        val hashIndex = realHash ushr 7
        val hash1 = realHash and 127
        val mask = d
        var index = hashIndex and mask
        var probeIndex = 0
        while (true) {
            val word = a[index shr 3]
            val shift = (index and 7) shl 3
            val surroundingBits = (word ushr shift) or (a[(index shr 3) + 1] shl (64 - shift) and (-shift.toLong() shr 63))
            val repeatedHash1 = hash1.toLong() * 72340172838076673L
            var marked = surroundingBits xor repeatedHash1
            // Sets the top bit of each byte equal to hash1. A flag is only a candidate, so the key
            // comparison below decides.
            marked = marked.inv() and (marked - 72340172838076673L) and -0x7f7f7f7f7f7f7f80L

            while (marked != 0L) {
                val offset = marked.countTrailingZeroBits() shr 3
                val index2 = (index + offset) and mask

                val key2 = b[index2]
                if (key2 == key) return index2

                marked = marked and (marked - 1)
            }

            val result = surroundingBits.inv() shl 6 and surroundingBits
            val areEmpty = result and -0x7f7f7f7f7f7f7f80L
            if (areEmpty != 0L) {
                // Empty slots exist for insert

                var bitOffset = findEmptySlot(realHash ushr 7)
                // Reusing a deleted slot (0xFE) costs no growth budget, so only taking another
                // slot while the budget is zero triggers a rehash.
                val needsRehashing = growthLeft == 0 &&
                        (a[bitOffset shr 3] shr ((bitOffset and 7) shl 3) and 0xFFL) != 0xFEL
                if (needsRehashing) {
                    rehashIfNeeded()

                    // Rehashing moves all of the elements, so the slot is searched again
                    bitOffset = findEmptySlot(realHash ushr 7)
                }
                val value = hash1.toLong()
                e++
                val index = bitOffset shr 3
                val shift = (bitOffset and 7) shl 3
                val diff = 255L shl shift
                growthLeft -= (a[index] shr shift and 0xFFL).toInt().let { special ->
                    if (special == 0x80) 1 else 0
                }
                a[index] = (a[index] and diff.inv()) or (value shl shift)
                // The byte is also written at a mirrored position. For d = 15, slot 2 maps to 18,
                // past the last slot, while slot 10 maps to itself, so group reads near the end
                // still see the first slots.
                val index2 = (((bitOffset - 7) and d) + (d and 7)) shr 3
                val shift2 = (((bitOffset - 7) and d) + (d and 7) and 7) shl 3

                a[index2] = (a[index2] and (255L shl shift2).inv()) or (value shl shift2)
                return bitOffset.inv()
            }
            probeIndex += 8
            index = (index + probeIndex) and mask

        }
    }

    private fun computeGrowthLeft() {
        growthLeft = z66.a(d()) - e
    }

    private fun allocateControl(arraySize: Int) {
        a = (if (arraySize == 0) {
            z66.a
        } else {
            LongArray(((arraySize + 15 and 7.inv()) shr 3))
                .apply { fill(-9187201950435737472L) }
        })


        // Byte arraySize, just past the last slot, is set to 255, which findEmptySlot never
        // selects.
        a[(arraySize shr 3)] =
            (a[(arraySize shr 3)] and (255L shl ((arraySize and 7) shl 3)).inv()) or (255L shl ((arraySize and 7) shl 3))

        computeGrowthLeft()
    }

    private fun initializeCapacity(initialCapacity: Int) {
        val realCapacity = if (initialCapacity > 0) {
            max(
                7, z66.d(initialCapacity)
            )
        } else {
            0
        }

        d = realCapacity
        allocateControl(realCapacity)
        b = IntArray(realCapacity)
        c = IntArray(realCapacity)
    }

    // Marks every deleted slot as empty again and adds them back to the growth budget.
    private fun convertDeletedSlots() {
        var deleted = 0
        for (i in 0..<d) {
            if ((a[(i shr 3)] shr ((i and 7) shl 3) and 255L).toInt() == 0xFE) {
                a[(i shr 3)] =
                    (a[(i shr 3)] and (255L shl ((i and 7) shl 3)).inv()) or (128L shl ((i and 7) shl 3))
                a[((((i - 7) and d) + (d and 7)) shr 3)] =
                    (a[((((i - 7) and d) + (d and 7)) shr 3)] and (255L shl (((((i - 7) and d) + (d and 7)) and 7) shl 3)).inv()) or (128L shl (((((i - 7) and d) + (d and 7)) and 7) shl 3))
                deleted++
            }
        }
        growthLeft += deleted
    }

    private fun resizeTable(newCapacity: Int) {
        val oldControl = a
        val oldKeys = b
        val oldValues = c


        val oldCapacity: Int = d

        // e is not reset, so the growthLeft computed here already accounts for the entries copied
        // below.
        initializeCapacity(newCapacity)
        val keys = b
        val values = c
        for (i in 0..<oldCapacity) {
            // Only full slots are copied
            if ((oldControl[i shr 3] shr ((i and 7) shl 3) and 255L) < 0x80L) {

                val key = oldKeys[i]
                // Must mix exactly as findOrInsertSlot does, or moved keys would land where later
                // lookups never probe.
                val intermediate = key.hashCode() * -862048943

                val realHash = intermediate xor (intermediate shl 16)
                val hashIndex = findEmptySlot(realHash ushr 7)
                val value = (realHash and 127).toLong()

                a[hashIndex shr 3] = (a[hashIndex shr 3] and (255L shl ((hashIndex and 7) shl 3)).inv()) or (value shl ((hashIndex and 7) shl 3))
                a[(((hashIndex - 7) and d) + (d and 7)) shr 3] =
                    (a[(((hashIndex - 7) and d) + (d and 7)) shr 3] and (255L shl (((((hashIndex - 7) and d) + (d and 7)) and 7) shl 3)).inv()) or (value shl (((((hashIndex - 7) and d) + (d and 7)) and 7) shl 3))
                keys[hashIndex] = key
                values[hashIndex] = oldValues[i]
            }
        }
    }
}
