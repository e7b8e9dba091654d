/*
 * Reads and converts colors stored as one packed Long. Each channel getter first checks the color
 * space index: zero means 8-bit channels scaled by 255, otherwise half-float channels are decoded.
 * copy and convertColorSpace rebuild a packed Long from those getters, and the companion holds
 * preset packed values.
 */
package unnamed

/**
 * Packed color. The low 6 bits hold the color space index; index 0 keeps 8-bit ARGB in the upper
 * 32 bits, other spaces keep half-float red, green and blue with a 10-bit alpha.
 */
@JvmInline
value class Color2 internal constructor(internal val packedValue: Long) {
    override fun toString(): String =
        "Color(" + getRed() + ", " + getGreen() + ", " + getBlue() + ", " + getAlpha() + ", " + getColorSpace().name + ")"

    /**
     * Returns a raw packed Long, not a Color2; unspecified channels default to this color's
     * current values and the color space is kept.
     */
    fun copy(alpha: Float = getAlpha(), red: Float = getRed(), green: Float = getGreen(), blue: Float = getBlue()): Long {
        return colorOf(red, green, blue, alpha, getColorSpace())
    }

    fun getAlpha(): Float {
        val alpha: Float
        val maxValue: Float
        // Example: in space 0 a top byte of 0xFF gives 255/255 = 1.0; in other spaces a 10-bit
        // value of 1023 gives 1.0 and 512 gives about 0.5.
        if ((0x3fL and packedValue) == 0L) {
            alpha = ((packedValue ushr 56) and 0xffL).toFloat()
            maxValue = 255.0f
        } else {
            alpha = ((packedValue ushr 6) and 0x3ffL).toFloat()
            maxValue = 1023.0f
        }
        return alpha / maxValue
    }

    fun getRed(): Float {
        return if ((0x3fL and packedValue) == 0L) {
            ((packedValue ushr 48) and 0xffL).toFloat() / 255.0f
        } else {
            // In non-zero spaces red, green and blue sit at bits 48, 32 and 16, each 16 bits wide.
            HalfFloat(((packedValue ushr 48) and 0xffffL).toShort()).toFloat()
        }
    }

    fun getGreen(): Float {
        return if ((0x3fL and packedValue) == 0L) {
            ((packedValue ushr 40) and 0xffL).toFloat() / 255.0f
        } else {
            HalfFloat(((packedValue ushr 32) and 0xffffL).toShort()).toFloat()
        }
    }

    fun getBlue(): Float {
        return if ((0x3fL and packedValue) == 0L) {
            ((packedValue ushr 32) and 0xffL).toFloat() / 255.0f
        } else {
            HalfFloat(((packedValue ushr 16) and 0xffffL).toShort()).toFloat()
        }
    }

    fun getColorSpace(): ColorSpaceModel {
        // The low 6 bits give an index from 0 to 63 into the color-space table.
        return ColorSpaceTable.colorSpaces[(packedValue and 0x3fL).toInt()]
    }

    fun convertColorSpace(destination: ColorSpaceModel): Long {
        val source = getColorSpace()
        // The same space returns the packed value untouched without building a connector.
        if (destination == source) {
            return packedValue
        }
        return source.connect(destination).transformToColor(getRed(), getGreen(), getBlue(), getAlpha())
    }

    companion object {
        val black: Long = colorFromLong(0xFF000000)
        private val darkGray: Long = colorFromLong(0xFF444444)
        private val gray: Long = colorFromLong(0xFF888888)
        private val lightGray: Long = colorFromLong(0xFFCCCCCC)
        private val white: Long = colorFromLong(0xFFFFFFFF)
        val red: Long = colorFromLong(0xFFFF0000)
        private val green: Long = colorFromLong(0xFF00FF00)
        val blue: Long = colorFromLong(0xFF0000FF)
        private val yellow: Long = colorFromLong(0xFFFFFF00)
        private val cyan: Long = colorFromLong(0xFF00FFFF)
        private val magenta: Long = colorFromLong(0xFFFF00FF)

        val transparent: Long = colorFromInt(0)

        val transparentSrgb: Long = colorOf(0.0f, 0.0f, 0.0f, 0.0f, ColorSpaceTable.srgb)
    }
}
