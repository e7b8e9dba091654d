/*
 * Packs a color space into one Long, so the upper bits give componentCount and the lower bits tell
 * the spaces apart.
 */
package unnamed

@JvmInline
value class ColorSpace2 internal constructor(private val id: Long) {
    // The upper 32 bits hold the number of color components.
    val componentCount: Int
        get() = (id shr 32).toInt()

    override fun toString() =
        when (this) {
            Rgb -> "Rgb"
            Xyz -> "Xyz"
            Lab -> "Lab"
            Cmyk -> "Cmyk"
            else -> "Unknown"
        }
    companion object {
        val Rgb = ColorSpace2((3L shl 32) or 0L)
        val Xyz = ColorSpace2((3L shl 32) or 1L)
        val Lab = ColorSpace2((3L shl 32) or 2L)
        /**
         * Cmyk packs 4 components with index 3, so componentCount returns 4.
         */
        private val Cmyk = ColorSpace2((4L shl 32) or 3L)
    }
}
