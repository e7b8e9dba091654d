package unnamed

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
}
