package unnamed

import android.content.res.Resources
import java.text.DateFormatSymbols
import java.util.Calendar
import org.joda.time.DateTime

/**
 * Reads the server's ISO-8601 date-times; null when the text is not one.
 */
object DateParser {

    fun parse(date: String): Calendar? =
        try {
            DateTime.parse(date).toGregorianCalendar()
        } catch (_: IllegalArgumentException) {
            null
        }

    /** The name of a month (0 is January) in the app's language, as a date writes it ("5 марта"). */
    fun monthName(resources: Resources, month: Int): String =
        DateFormatSymbols.getInstance(resources.configuration.locales[0]).months[month]
}
