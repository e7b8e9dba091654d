/*
 * Holds one shadow layer: its offset, blur radius, scale, a base color with a separate alpha from
 * 0 to 1, and the gradient stops used to fade it. The layer travels through a Parcel field by
 * field, with the nested gradient written after the scalar fields. createFromParcel must read the
 * fields back in exactly that order. DEFAULT describes a layer that draws nothing visible.
 */
package ru.sytetor.android.view.bz_shadow

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable

import androidx.core.graphics.ColorUtils
import kotlin.math.roundToInt

data class BzShadow(
    val dX: Float,
    val dY: Float,
    val radius: Float,
    val scaleShadowX: Float,
    val scaleShadowY: Float,
    val color: Int,
    val colorAlpha: Float,
    val linearGradientParams: GradientParams
) : Parcelable {

    // Shadow color with its alpha taken from colorAlpha (0..1)
    val argbColor by lazy { ColorUtils.setAlphaComponent(color, (colorAlpha * 255f).roundToInt()) }

    /**
     * Nothing written here needs special handling, so the flags are 0.
     */
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloat(dX)
        dest.writeFloat(dY)
        dest.writeFloat(radius)
        dest.writeFloat(scaleShadowX)
        dest.writeFloat(scaleShadowY)
        dest.writeInt(color)
        dest.writeFloat(colorAlpha)
        // The gradient goes last and must be read back last, because GradientParams consumes its
        // own count and stops from the same parcel.
        linearGradientParams.writeToParcel(dest, flags)
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android's Parcelable
     * lookup requires.
     */
    companion object CREATOR : Parcelable.Creator<BzShadow> {
        /**
         * The color is transparent and the alpha is 0, so argbColor is fully transparent. Radius
         * and offsets are 0, and a scale of 1 leaves geometry unchanged.
         */
        val DEFAULT = BzShadow(
            dX = 0.0f,
            dY = 0.0f,
            radius = 0.0f,
            scaleShadowX = 1.0f,
            scaleShadowY = 1.0f,
            color = Color.TRANSPARENT,
            colorAlpha = 0.0f,
            linearGradientParams = GradientParams.createDefault()
        )

        override fun createFromParcel(parcel: Parcel) = BzShadow(
            dX = parcel.readFloat(),
            dY = parcel.readFloat(),
            radius = parcel.readFloat(),
            scaleShadowX = parcel.readFloat(),
            scaleShadowY = parcel.readFloat(),
            color = parcel.readInt(),
            colorAlpha = parcel.readFloat(),
            linearGradientParams = GradientParams.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<BzShadow?> = arrayOfNulls(size)
    }
}
