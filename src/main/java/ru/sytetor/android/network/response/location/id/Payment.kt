/*
 * Holds one payment option (amount, message, next) that can be passed between Android components
 * through a Parcel. The Parcel constructor reads the fields in the same order that writeToParcel
 * writes them.
 */
package ru.sytetor.android.network.response.location.id

import android.os.Parcel
import android.os.Parcelable

data class Payment(
    val amount: Double,
    val message: String,
    val next: String
) : Parcelable {
    /**
     * A null string read from the parcel becomes an empty string, because both String properties
     * are non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    /**
     * The write order must match the Parcel constructor: double, then message, then next. Changing
     * one side without the other misreads the data.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(amount)
        parcel.writeString(message)
        parcel.writeString(next)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Payment> {
        override fun createFromParcel(parcel: Parcel): Payment {
            return Payment(parcel)
        }

        override fun newArray(size: Int): Array<Payment?> {
            return arrayOfNulls(size)
        }
    }
}
