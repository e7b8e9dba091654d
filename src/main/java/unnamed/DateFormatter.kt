package unnamed

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Re-formats a date string from one pattern to another; a missing or unparsable date gives "".
 */
object DateFormatter {
    /** Now, as the review form sends it (local time, with the zone's offset). */
    fun currentDateTime(): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(java.util.Date())

    /** Today, as the cancellation feedback sends it (the date alone). */
    fun currentDate(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(java.util.Date())

    /** A server date (as the subscription's dates come) as the day it falls on. */
    fun formatDate(date: String?): String = format("yyyy-MM-dd'T'HH:mm:ss.SSSZ", "dd.MM.yyyy", date)

    fun format(inPattern: String, outPattern: String, date: String?): String {
        if (date.isNullOrEmpty()) return ""
        return try {
            val parsed = SimpleDateFormat(inPattern, Locale.getDefault()).parse(date) ?: return ""
            SimpleDateFormat(outPattern, Locale.getDefault()).format(parsed)
        } catch (e: ParseException) {
            ""
        }
    }
}
