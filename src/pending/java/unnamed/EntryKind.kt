/*
 * Maps the flag bytes 0, 1 and 2 to entry kinds, and throws IllegalStateException for any other
 * int.
 */
package unnamed

enum class EntryKind(val flagValue: Byte) {
    Activity(0),
    Method(1),
    Handler(2);

    companion object {
        @JvmStatic
        fun fromFlag(flag: Int): EntryKind {
            return fromValue(flag)
        }

        fun fromValue(flag: Int) = values().firstOrNull {
            // The byte is widened as unsigned, so a flag byte of -1 would compare as 255, not -1.
            it.flagValue.toUByte().toInt() == flag
        } ?: throw IllegalStateException("Invalid flag value: ${flag}")
    }
}
