package ru.sytetor.android.presentation.map.viewpager.shedule

import android.os.Parcel
import android.os.Parcelable

data class WorkingDayData(
    val dayOfWeek: String,
    val timeStart: String,
    val timeEnd: String,
    val isSelected: Boolean = false,
    val isOpened: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in createFromParcel; booleans travel as the
     * ints 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(dayOfWeek)
            writeString(timeStart)
            writeString(timeEnd)
            writeInt(if (isSelected) 1 else 0)
            writeInt(if (isOpened) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WorkingDayData> = object : Parcelable.Creator<WorkingDayData> {
            override fun createFromParcel(parcel: Parcel): WorkingDayData {
                // The non-null assertions hold because writeToParcel writes the three non-null
                // string fields.
                return WorkingDayData(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<WorkingDayData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
