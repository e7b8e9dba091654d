/*
 * Carries a partner id and a promotion id between screens as a Parcelable, so the pair can travel
 * inside a Bundle. The fields are written and read back as two ints in a fixed order.
 */
package ru.sytetor.android.presentation.partners.info

import android.os.Parcel
import android.os.Parcelable

data class PartnerInfo(
    val partnerId: Int,
    val promotionId: Int
) : Parcelable {
    /**
     * Reads the ints in the same order that writeToParcel writes them, partnerId first; swapping
     * either side would swap the two ids.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(partnerId)
        parcel.writeInt(promotionId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Bundle.getParcelable finds this CREATOR to rebuild the object.
     */
    companion object CREATOR : Parcelable.Creator<PartnerInfo> {
        override fun createFromParcel(parcel: Parcel): PartnerInfo {
            return PartnerInfo(parcel)
        }

        override fun newArray(size: Int): Array<PartnerInfo?> {
            return arrayOfNulls(size)
        }
    }
}
