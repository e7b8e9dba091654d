/*
 * Holds the content and styling of one banner as an immutable value that Android can pass through
 * a Parcel. writeToParcel writes the fields in a fixed order, with an int flag of 0 or 1 before
 * each nullable scalar or object. CREATOR reads them back in that same order, so both sides must
 * change together. ImageLayoutParams is written inline in the middle of the outer stream with the
 * same flag scheme. Its += operator copies the stored size, gravity and margins onto a view's
 * layout params.
 */
package ru.sytetor.android.presentation.banner.model

import android.os.Parcel
import android.os.Parcelable
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

/**
 * imgBitmapByteArray is an array, so the generated equals and hashCode compare it by identity. Two
 * models holding equal image bytes in separate arrays are therefore unequal.
 */
data class BannerPresentationModel(
    val header: String? = null,
    @ColorInt val headerTextColor: Int? = null,
    val description: String? = null,
    @ColorInt val descriptionTextColor: Int? = null,
    val addition: String? = null,
    @ColorInt val additionTextColor: Int? = null,
    @ColorInt val buttonTextColor: Int,
    val buttonText: String,
    @DrawableRes val imgDrawableRes: Int? = null,
    val imgBitmapByteArray: ByteArray? = null,
    val imgLayoutParams: ImageLayoutParams? = null,
    @DrawableRes val buttonBackgroundDrawableRes: Int? = null,
    @ColorInt val buttonBackgroundColor: Int? = null,
    @DrawableRes val backgroundDrawableRes: Int? = null,
    val scaleBackground: Float = 1f,
    val acceptButtonStrategy: AcceptButtonStrategy = AcceptButtonStrategy.CLOSE,
    val imageScaleType: ImageView.ScaleType? = null,
    val hideTitleSubtitle: Boolean = false,
    val isHalfImageContent: Boolean = false,
    val isShadow: Boolean = true,
    val isNewCloseBtn: Boolean = false,
): Parcelable {
    /**
     * The strategy travels as its name and is restored with valueOf, which throws
     * IllegalArgumentException when no constant has that name.
     */
    enum class AcceptButtonStrategy {
        CLOSE,
        OPEN_SUBSCRIPTION,
        MULTIBANKS_NEXT,
    }

    /**
     * width and height are always written. Each of the five optional values is preceded by a
     * presence flag.
     */
    data class ImageLayoutParams(val width: Int, val height: Int,
                            val marginTop: Int? = null,
                            val marginBottom:Int? = null,
                            val marginStart: Int? = null,
                            val marginEnd: Int? = null,
                            val gravity: Int? = null,
    ): Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ImageLayoutParams> = object: Parcelable.Creator<ImageLayoutParams> {
                // Kotlin evaluates arguments left to right, so each readInt takes the next slot.
                // For example, marginTop = 8 with everything else null is written as [w, h, 1, 8,
                // 0, 0, 0, 0] and reads back as the same object.
                override fun createFromParcel(parcel: Parcel) = with(parcel) {
                    ImageLayoutParams(
                        readInt(), readInt(),
                        if (readInt() == 0) null else readInt(),
                        if (readInt() == 0) null else readInt(),
                        if (readInt() == 0) null else readInt(),
                        if (readInt() == 0) null else readInt(),
                        if(readInt() == 0) null else readInt()
                    )
                }

                override fun newArray(size: Int): Array<ImageLayoutParams?> {
                    return arrayOfNulls(size)
                }
            }

            // Applies the given size, gravity and margins to the receiver in place.
            inline operator fun <reified T: ViewGroup.LayoutParams> T.plusAssign(layoutParams: ImageLayoutParams){
                // The size is applied for every LayoutParams type.
                this.width = layoutParams.width
                this.height = layoutParams.height
                // Gravity and margins are set only on FrameLayout.LayoutParams; other receivers
                // get the size alone. A null field leaves the receiver's existing value untouched,
                // so marginStart = null keeps whatever start margin the view already had.
                if (this is FrameLayout.LayoutParams) (this as FrameLayout.LayoutParams).apply {
                    layoutParams.gravity?.let { gravity = it }
                    layoutParams.marginBottom?.let { bottomMargin = it }
                    layoutParams.marginTop?.let { topMargin = it }
                    layoutParams.marginEnd?.let { marginEnd = it }
                    layoutParams.marginStart?.let { marginStart = it }
                }
            }
        }

        /**
         * There are no file descriptors in the written data, so no content flags are reported.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * There is no length prefix, because the outer CREATOR calls createFromParcel in the
         * middle of its own reads. The slot order here must therefore match that reader exactly.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(width)
            out.writeInt(height)
            if (marginTop == null) out.writeInt(0) else {
                out.writeInt(1)
                out.writeInt(marginTop)
            }

            if (marginBottom == null) out.writeInt(0) else {
                out.writeInt(1)
                out.writeInt(marginBottom)
            }

            if (marginStart == null) out.writeInt(0) else {
                out.writeInt(1)
                out.writeInt(marginStart)
            }

            if (marginEnd == null) out.writeInt(0) else {
                out.writeInt(1)
                out.writeInt(marginEnd)
            }

            if (gravity == null) out.writeInt(0) else {
                out.writeInt(1)
                out.writeInt(gravity)
            }
        }
    }

    companion object {
        /**
         * A placeholder: every text given here is empty and every colour or resource id given here
         * is -1. The image fields and buttonBackgroundColor keep their null defaults, and the
         * strategy stays CLOSE.
         */
        val STUB = BannerPresentationModel(
            header = "",
            headerTextColor = -1,
            description = "",
            descriptionTextColor = -1,
            addition = "",
            additionTextColor = -1,
            buttonText = "",
            buttonTextColor = -1,
            buttonBackgroundDrawableRes = -1,
            backgroundDrawableRes = -1,
        )

        @JvmField
        val CREATOR: Parcelable.Creator<BannerPresentationModel> = object : Parcelable.Creator<BannerPresentationModel> {
            override fun createFromParcel(parcel: Parcel): BannerPresentationModel {
                // The arguments follow constructor order, and each flag of 0 yields null.
                // buttonText uses !! because writeToParcel always writes a non-null string there.
                // createByteArray returns null when writeByteArray was given null.
                return BannerPresentationModel(
                    parcel.readString(),
                    if(parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if(parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if(parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    if(parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.createByteArray(),
                    if(parcel.readInt() == 0) null else ImageLayoutParams.CREATOR.createFromParcel(parcel),
                    if(parcel.readInt() == 0) null else parcel.readInt(),
                    if(parcel.readInt() == 0) null else parcel.readInt(),
                    if(parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readFloat(),
                    AcceptButtonStrategy.valueOf(parcel.readString()!!),
                    if(parcel.readInt() == 0) null else ImageView.ScaleType.valueOf(parcel.readString()!!),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<BannerPresentationModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Nothing written here is a file descriptor, so this returns 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable Int takes one slot when null and two otherwise. Non-null fields, strings and
     * the byte array take no flag, because Parcel encodes strings and arrays with their own null
     * marker.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(header)
        if (headerTextColor == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(headerTextColor)
        }
        out.writeString(description)
        if (descriptionTextColor == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(descriptionTextColor)
        }
        out.writeString(addition)
        if (additionTextColor == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(additionTextColor)
        }
        out.writeInt(buttonTextColor)
        out.writeString(buttonText)
        if (imgDrawableRes == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(imgDrawableRes)
        }
        // A null array is written with Parcel's own null marker. createByteArray turns that marker
        // back into null on the read side.
        out.writeByteArray(imgBitmapByteArray)
        if (imgLayoutParams == null) out.writeInt(0) else {
            out.writeInt(1)
            // The nested object writes its own fields right after the flag, so its slot count
            // varies with how many margins are set.
            imgLayoutParams.writeToParcel(out, flags)
        }
        if (buttonBackgroundDrawableRes == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(buttonBackgroundDrawableRes)
        }
        if (buttonBackgroundColor == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(buttonBackgroundColor)
        }
        if (backgroundDrawableRes == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(backgroundDrawableRes)
        }
        out.writeFloat(scaleBackground)

        // The name is written rather than the ordinal, so reordering the constants does not change
        // what gets read back.
        out.writeString(acceptButtonStrategy.name)

        // The scale type is stored by name after a presence flag. The reader calls
        // ImageView.ScaleType.valueOf only when the flag is non-zero.
        if (imageScaleType == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeString(imageScaleType.name)
        }
        // Booleans are stored as 1 or 0, and the reader treats any non-zero value as true.
        out.writeInt(if(hideTitleSubtitle) 1 else 0)
        out.writeInt(if(isHalfImageContent) 1 else 0)
        out.writeInt(if(isShadow) 1 else 0)
        out.writeInt(if(isNewCloseBtn) 1 else 0)
    }
}
