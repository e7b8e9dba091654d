/*
 * Holds optional start and end strings and implements Parcelable so instances round-trip through a
 * Parcel.
 */
package ru.sytetor.android.network.response

import android.os.Parcel
import android.os.Parcelable

data class BlockedCardResponse(
    val startsWith: String?,
    val endsWith: String?
) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes, startsWith then endsWith; a different order
     * would swap the two values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(startsWith)
        parcel.writeString(endsWith)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds the static field when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<BlockedCardResponse> {
        override fun createFromParcel(parcel: Parcel): BlockedCardResponse {
            return BlockedCardResponse(parcel)
        }

        override fun newArray(size: Int): Array<BlockedCardResponse?> {
            return arrayOfNulls(size)
        }
    }
}
