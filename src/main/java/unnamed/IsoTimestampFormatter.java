/*
 * Produces the current time as an ISO-8601 style string with milliseconds and a colon-separated
 * zone offset, through one shared instance with a private constructor.
 */
package unnamed;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class IsoTimestampFormatter {

    public static final IsoTimestampFormatter INSTANCE = new IsoTimestampFormatter();
    private static final Locale locale = new Locale("RU");

    private IsoTimestampFormatter() {
    }

    public final String currentTimestamp() {
        Date opTime = Calendar.getInstance().getTime();
        return this.formatIso(opTime);
    }

    private final String formatIso(Date date) {
        String pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
        Locale targetLocale = locale;
        // A new SimpleDateFormat is built on each call with the fixed Russian locale; pattern
        // letter Z yields an offset such as +0300.
        DateFormat dateFormat = new SimpleDateFormat(pattern, targetLocale);
        String format = dateFormat.format(date);
        // Inserting at length minus 2 puts the colon before the last two offset digits, so a
        // string ending in +0300 ends in +03:00.
        StringBuilder builder = new StringBuilder(format);
        // turn the +HHMM zone offset into +HH:MM
        builder.insert(builder.length() - 2, ":");
        return builder.toString();
    }
}
