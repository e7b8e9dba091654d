package unnamed

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Re-formats a date string from one pattern to another; a missing or unparsable date gives "".
 */
object DateFormatter {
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
