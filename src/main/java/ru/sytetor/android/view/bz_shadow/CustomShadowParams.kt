/*
 * Names a shadow made of an ordered list of BzShadow layers and makes it parcelable. The layer
 * count is written before the layers so that createFromParcel knows how many BzShadow records to
 * read back in sequence. createDefault builds a single-layer shadow from a color and scale, using
 * DimensUtils' dpToPx for the offset and radius.
 */
package ru.sytetor.android.view.bz_shadow

import android.os.Parcel
import android.os.Parcelable

import unnamed.DimensUtils

data class CustomShadowParams(
    val name: String,
    val layers: List<BzShadow>
) : Parcelable {

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        // The count must come before the layers; createFromParcel reads it first to know how many
        // to read.
        dest.writeInt(layers.size)
        layers.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<CustomShadowParams> {
        fun createDefault(
            shadowColor: Int,
            scaleShadowX: Float,
            scaleShadowY: Float
        ): CustomShadowParams = with(DimensUtils) {
            CustomShadowParams(
                "BzShadow 1",
                listOf(
                    BzShadow(
                        dX = 0f,
                        dY = 6.dpToPx(),
                        radius = 16.dpToPx(),
                        color = shadowColor,
                        colorAlpha = 0.6f,
                        scaleShadowX = scaleShadowX,
                        scaleShadowY = scaleShadowY,
                        linearGradientParams = GradientParams.createDefault()
                    )
                )
            )
        }

        override fun createFromParcel(parcel: Parcel): CustomShadowParams = CustomShadowParams(
            name = parcel.readString()!!,
            layers = mutableListOf<BzShadow>().apply {
                // A count of 0 yields an empty layer list.
                val size = parcel.readInt()
                repeat(size) {
                    add(BzShadow.CREATOR.createFromParcel(parcel))
                }
            }
        )

        override fun newArray(size: Int): Array<CustomShadowParams?> = arrayOfNulls(size)
    }
}
