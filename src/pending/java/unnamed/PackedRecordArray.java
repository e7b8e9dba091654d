/*
 * Reads and writes records in one int array, and binary-searches a list of ec items by location.
 * Word 1 of a record holds a 26-bit size in bits 0 to 25, hidden in bit 26, marked in bit 27, and
 * the slot flags in bits 28 to 30. Each public method forwards to a private Impl method; only
 * getSlotAfterSecond checks the index against the array length. The slot-after getters add the
 * number of set slot flags, up to a given flag, to the slot base.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Records of five ints each, stored back to back: id, flags with size, tag, count and slot base.
 * The three flag bits 30, 29 and 28 each reserve one slot after the slot base.
 */
public final class PackedRecordArray {
    /**
     * Every offset is index times this size plus a field number, e.g. index 3 starts at 15.
     */
    private static final int RECORD_SIZE = 5;

    public static final void setTag(int[] data, int index, int tag) {
        setTagImpl(data, index, tag);
    }

    private static final int getSlotAfterSecondImpl(int[] data, int index) {
        int slot = index * RECORD_SIZE;
        int result;
        // An index at or past the end returns the array length itself instead of reading a record.
        if (slot >= data.length) {
            result = data.length;
        } else {
            int base = data[slot + 4];
            slot++;
            // With bit 31 clear, shifting by 29 leaves bits 30 and 29, so a base of 10 with both
            // flags set gives 12.
            result = countFlagsImpl(data[slot] >> 29) + base;
        }
        return result;
    }

    private static final boolean isMarkedOrHiddenImpl(int[] data, int index) {
        // True when either the marked bit 27 or the hidden bit 26 is set.
        return (data[index * RECORD_SIZE + 1] & 0xc000000) != 0;
    }

    private static final boolean isHiddenImpl(int[] data, int index) {
        // Tests bit 26, the hidden flag.
        return (data[index * RECORD_SIZE + 1] & 0x4000000) != 0;
    }

    // Number of set bits in a three-bit flag value.
    private static final int countFlagsImpl(int flags) {
        int count = 1;
        // Inputs of 7, and anything outside 0 to 6, reach the default and give 3; 5, with bits 0
        // and 2 set, gives 2.
        switch (flags) {
            case 0:
                count = 0;
                break;
            case 1:
            case 2:
            case 4:
                break;
            case 3:
            case 5:
            case 6:
                count = 2;
                break;
            default:
                count = 3;
                break;
        }
        return count;
    }

    private static final int getLeftImpl(int[] data, int index) {
        return data[index * RECORD_SIZE + 4];
    }

    private static final ec findItemImpl(ArrayList<ec> items, int location, int effectiveSize) {
        // Returns the item at a matching location, or null when the search reports a miss through
        // a negative result.
        int position = searchImpl(items, location, effectiveSize);
        return position >= 0 ? items.get(position) : null;
    }

    private static final int getFlagsWordImpl(int[] data, int index) {
        return data[index * RECORD_SIZE + 1];
    }

    private static final int getCountImpl(int[] data, int index) {
        return data[index * RECORD_SIZE + 3];
    }

    private static final boolean hasThirdSlotImpl(int[] data, int index) {
        // Tests bit 28, the third slot flag.
        return (data[index * RECORD_SIZE + 1] & 0x10000000) != 0;
    }

    private static final boolean isMarkedImpl(int[] data, int index) {
        // Tests bit 27, the marked flag.
        return (data[index * RECORD_SIZE + 1] & 0x8000000) != 0;
    }

    private static final boolean hasSecondSlotImpl(int[] data, int index) {
        // Tests bit 29, the second slot flag.
        return (data[index * RECORD_SIZE + 1] & 0x20000000) != 0;
    }

    private static final void initRecordImpl(int[] data, int index, int id, boolean firstSlot, boolean secondSlot,
            boolean thirdSlot, int tag, int left) {
        // The three flag values are bits 30, 29 and 28: 0x40000000, 0x20000000 and 0x10000000.
        int firstBit = firstSlot ? 1073741824 : 0;
        int secondBit = secondSlot ? 536870912 : 0;
        int thirdBit = thirdSlot ? 268435456 : 0;
        int slot = index * RECORD_SIZE;
        data[slot] = id;
        // Writing only the flag bits resets the size to 0 and clears marked and hidden, so a
        // reused record starts clean.
        data[slot + 1] = firstBit | secondBit | thirdBit;
        data[slot + 2] = tag;
        data[slot + 3] = 0;
        data[slot + 4] = left;
    }

    private static final boolean hasFirstSlotImpl(int[] data, int index) {
        return (data[index * RECORD_SIZE + 1] & 0x40000000) != 0;
    }

    private static final int getIdImpl(int[] data, int index) {
        return data[index * RECORD_SIZE];
    }

    // Position of the match, or the position where it would be inserted.
    private static final int findInsertIndexImpl(ArrayList<ec> items, int location, int effectiveSize) {
        int position = searchImpl(items, location, effectiveSize);
        // A miss arrives as minus (insertion point plus one), so -3 becomes -2 and then 2; a match
        // at 0 or above passes through unchanged.
        if (position < 0) {
            position++;
            position = -position;
        }
        return position;
    }

    private static final int getSizeImpl(int[] data, int index) {
        // Masks off the six bits 26 to 31, leaving the 26-bit size.
        return data[index * RECORD_SIZE + 1] & 0x3ffffff;
    }

    private static final int getSlotBaseImpl(int[] data, int index) {
        return data[index * RECORD_SIZE + 4];
    }

    private static final int getSlotAfterFirstImpl(int[] data, int index) {
        int slot = index * RECORD_SIZE;
        // With bit 31 clear, shifting by 30 leaves only bit 30, so the result is the base or the
        // base plus 1.
        return data[slot + 4] + countFlagsImpl(data[slot + 1] >> 30);
    }

    private static final int getTagImpl(int[] data, int index) {
        return data[index * RECORD_SIZE + 2];
    }

    // Binary search by location; negative item locations are counted from the end.
    private static final int searchImpl(ArrayList<ec> items, int location, int effectiveSize) {
        int high = items.size() - 1;
        int low = 0;
        while (low <= high) {
            // The + binds before >>>, so this is (low + high) >>> 1; the unsigned shift keeps mid
            // non-negative even if the sum overflows.
            int mid = low + high >>> 1;
            int itemLocation = items.get(mid).a();
            if (itemLocation < 0) {
                // E.g. an item location of -3 with effectiveSize 10 is compared as 7.
                itemLocation += effectiveSize;
            }
            int comparison = qx2.h(itemLocation, location);
            // A negative comparison moves the search right, zero returns mid, and a positive one
            // moves it left, so the items must be sorted by effective location.
            if (comparison < 0) {
                low = mid + 1;
                continue;
            }
            if (comparison <= 0) {
                return mid;
            }
            high = mid - 1;
        }
        // On a miss, low is the insertion point; it is returned as -(low + 1) so that even point 0
        // comes back negative, as -1.
        low++;
        return -low;
    }

    private static final int getSlotAfterThirdImpl(int[] data, int index) {
        int slot = index * RECORD_SIZE;
        // With bit 31 clear, shifting by 28 leaves bits 30, 29 and 28, so the base gains 0 to 3
        // slots.
        return data[slot + 4] + countFlagsImpl(data[slot + 1] >> 28);
    }

    private static final void setHiddenImpl(int[] data, int index, boolean value) {
        int i = index * RECORD_SIZE + 1;
        if (value) {
            data[i] |= 0x4000000;
        } else {
            // 0xfbffffff clears bit 26 only, leaving size, marked and slot flags as they were.
            data[i] &= 0xfbffffff;
        }
    }

    private static final void setLeftImpl(int[] data, int index, int left) {
        // Also changes the slot base, since left and slot base share field 4.
        data[index * RECORD_SIZE + 4] = left;
    }

    private static final void setCountImpl(int[] data, int index, int count) {
        // The condition passed to zm0.S requires count to be 0 or more.
        zm0.S(count >= 0);
        data[index * RECORD_SIZE + 3] = count;
    }

    private static final void setMarkedImpl(int[] data, int index, boolean value) {
        int i = index * RECORD_SIZE + 1;
        if (value) {
            data[i] |= 0x8000000;
        } else {
            // 0xf7ffffff clears bit 27 only.
            data[i] &= 0xf7ffffff;
        }
    }

    public static final int getSlotAfterSecond(int[] data, int index) {
        return getSlotAfterSecondImpl(data, index);
    }

    private static final void setSizeImpl(int[] data, int index, int value) {
        // Accepted sizes are 0 to 67108862, inside the low 26 bits.
        zm0.S(value >= 0 && value < 67108863);
        int i = index * RECORD_SIZE + 1;
        // 0xfc000000 keeps bits 26 to 31 and drops the old size, e.g. word 0x60000000 with size 10
        // becomes 0x6000000A.
        data[i] = value | data[i] & 0xfc000000;
    }

    public static final boolean isMarkedOrHidden(int[] data, int index) {
        return isMarkedOrHiddenImpl(data, index);
    }

    private static final void setTagImpl(int[] data, int index, int tag) {
        data[index * RECORD_SIZE + 2] = tag;
    }

    public static final boolean isHidden(int[] data, int index) {
        return isHiddenImpl(data, index);
    }

    public static final int countFlags(int flags) {
        return countFlagsImpl(flags);
    }

    public static final int getLeft(int[] data, int index) {
        return getLeftImpl(data, index);
    }

    public static final ec findItem(ArrayList items, int location, int effectiveSize) {
        return findItemImpl(items, location, effectiveSize);
    }

    public static final int getFlagsWord(int[] data, int index) {
        return getFlagsWordImpl(data, index);
    }

    public static final int getCount(int[] data, int index) {
        return getCountImpl(data, index);
    }

    public static final boolean hasThirdSlot(int[] data, int index) {
        return hasThirdSlotImpl(data, index);
    }

    public static final boolean isMarked(int[] data, int index) {
        return isMarkedImpl(data, index);
    }

    public static final boolean hasSecondSlot(int[] data, int index) {
        return hasSecondSlotImpl(data, index);
    }

    public static final void initRecord(int[] data, int index, int id, boolean firstSlot, boolean secondSlot,
            boolean thirdSlot, int tag, int left) {
        initRecordImpl(data, index, id, firstSlot, secondSlot, thirdSlot, tag, left);
    }

    public static final boolean hasFirstSlot(int[] data, int index) {
        return hasFirstSlotImpl(data, index);
    }

    public static final int getId(int[] data, int index) {
        return getIdImpl(data, index);
    }

    public static final int findInsertIndex(ArrayList items, int location, int effectiveSize) {
        return findInsertIndexImpl(items, location, effectiveSize);
    }

    public static final int getSize(int[] data, int index) {
        return getSizeImpl(data, index);
    }

    public static final int getSlotBase(int[] data, int index) {
        return getSlotBaseImpl(data, index);
    }

    public static final int getSlotAfterFirst(int[] data, int index) {
        return getSlotAfterFirstImpl(data, index);
    }

    public static final int getTag(int[] data, int index) {
        return getTagImpl(data, index);
    }

    public static final int search(ArrayList items, int location, int effectiveSize) {
        return searchImpl(items, location, effectiveSize);
    }

    public static final int getSlotAfterThird(int[] data, int index) {
        return getSlotAfterThirdImpl(data, index);
    }

    public static final void setHidden(int[] data, int index, boolean value) {
        setHiddenImpl(data, index, value);
    }

    public static final void setLeft(int[] data, int index, int left) {
        setLeftImpl(data, index, left);
    }

    public static final void setCount(int[] data, int index, int count) {
        setCountImpl(data, index, count);
    }

    public static final void setMarked(int[] data, int index, boolean value) {
        setMarkedImpl(data, index, value);
    }

    public static final void setSize(int[] data, int index, int value) {
        setSizeImpl(data, index, value);
    }
}
