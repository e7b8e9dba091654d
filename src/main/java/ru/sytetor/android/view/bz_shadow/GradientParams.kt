/*
 * Describes gradient stops, each a position plus a multiplier for a color's alpha, and turns one
 * ARGB color into the per-stop colors a shader needs. positions is derived once from the stops.
 * buildColors refills one IntArray owned by the instance, so every call returns that same array
 * and overwrites what earlier calls produced. Parceling writes the stop count followed by each
 * stop, and createFromParcel reads them back in that order.
 */
package ru.sytetor.android.view.bz_shadow

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable

import androidx.core.graphics.ColorUtils
import kotlin.math.roundToInt

class GradientParams(
    val multipliers: List<GradientPointAndColorMultiplier>,
) : Parcelable {
    /**
     * A shared output buffer sized to the stop count; a caller holding an earlier result sees it
     * change on the next buildColors call.
     */
    private val colors = IntArray(multipliers.size)
    val positions = multipliers.map { it.point }.toFloatArray()

    // Writes the color into output once per stop, its alpha scaled by the stop's multiplier
    private fun applyAlpha(alphas: List<GradientPointAndColorMultiplier>, color: Int, output: IntArray): IntArray {
        // When called through buildColors this check always passes, because colors is sized from
        // multipliers.
        require(alphas.size == output.size) { "Multiplier size and result color size must be equals" }

        // For example, a color alpha of 200 with multiplier 0.24 gives alpha 48 (0.24 × 200), and
        // a multiplier of 0 gives a fully transparent stop.
        alphas.forEachIndexed { index, gradientPointAndColorMultiplier ->
            output[index] = ColorUtils.setAlphaComponent(
                color,
                (gradientPointAndColorMultiplier.colorMultiplier * Color.alpha(color)).roundToInt()
            )
        }
        return output
    }

    fun buildColors(argbColor: Int) = applyAlpha(multipliers, argbColor, colors)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count is written first; createFromParcel reads it to know how many stops follow.
        dest.writeInt(multipliers.size)
        multipliers.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<GradientParams> {
        override fun createFromParcel(parcel: Parcel): GradientParams = GradientParams(
            mutableListOf<GradientPointAndColorMultiplier>().apply {
                val size = parcel.readInt()
                repeat(size) {
                    add(GradientPointAndColorMultiplier.CREATOR.createFromParcel(parcel))
                }
            }
        )

        override fun newArray(size: Int): Array<GradientParams?> = arrayOfNulls(size)

        /**
         * Fades from full alpha at the start to none at the end, falling quickly: half by the
         * middle, about a quarter at 0.66 and an eighth at 0.75.
         */
        fun createDefault(): GradientParams = GradientParams(
            listOf(
                GradientPointAndColorMultiplier(0.0f, 1.0f),
                GradientPointAndColorMultiplier(0.5f, 0.5f),
                GradientPointAndColorMultiplier(0.66f, 0.24f),
                GradientPointAndColorMultiplier(0.75f, 0.12f),
                GradientPointAndColorMultiplier(1.0f, 0.0f)
            )
        )
    }
}
