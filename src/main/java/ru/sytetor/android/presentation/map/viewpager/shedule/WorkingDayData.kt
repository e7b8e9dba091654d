/*
 * Holds one day of a schedule: opening and closing times as strings, plus three flags. It is
 * Parcelable so that lists of days can pass through a Bundle. compareValue ranks a day by matching
 * its name against the localized weekday strings.
 */
package ru.sytetor.android.presentation.map.viewpager.shedule

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import ru.sytetor.android.R

data class WorkingDayData(
    val dayOfWeek: String,
    val timeStart: String,
    val timeEnd: String,
    val isSelected: Boolean = false,
    val isOpened: Boolean,
    val isNextDay: Boolean = false
) : Parcelable {

    /** Position of the day in the week, Monday first; unknown names go last. */
    fun compareValue(context: Context): Int =
        WEEK.map { context.getString(it) }.indexOf(dayOfWeek).let { if (it < 0) WEEK.size else it }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here must match the reads in createFromParcel. Booleans are written as the
     * ints 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(dayOfWeek)
            writeString(timeStart)
            writeString(timeEnd)
            writeInt(if (isSelected) 1 else 0)
            writeInt(if (isOpened) 1 else 0)
            writeInt(if (isNextDay) 1 else 0)
        }
    }

    companion object {
        /**
         * Weekday string resources, Monday first. Their indexes 0 to 6 are the ranks compareValue
         * returns, and an unmatched name gets 7.
         */
        private val WEEK = listOf(
            R.string.monday, R.string.tuesday, R.string.wednesday, R.string.thursday,
            R.string.friday, R.string.saturday, R.string.sunday
        )

        @JvmField
        val CREATOR: Parcelable.Creator<WorkingDayData> = object : Parcelable.Creator<WorkingDayData> {
            override fun createFromParcel(parcel: Parcel): WorkingDayData {
                // Reads in the same order as writeToParcel. Any nonzero int counts as true, and a
                // null string makes the !! throw a NullPointerException.
                return WorkingDayData(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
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
