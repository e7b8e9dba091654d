package unnamed

// Width in the high 32 bits, height in the low 32 bits
@JvmInline
value class PackedSize internal constructor(@PublishedApi internal val packedValue: Long) {

    /**
     * For 0x0000000A00000014, the width is 10 and the height is 20.
     */
    inline val width: Int
        get() = (packedValue shr 32).toInt()

    /**
     * Masking keeps the low 32 bits, and toInt turns values of 2^31 or more negative.
     */
    inline val height: Int
        get() = (packedValue and 0xFFFFFFFF).toInt()

    override fun toString() = "$width x $height"

    companion object {
        val ZERO = PackedSize(0)
    }
}
