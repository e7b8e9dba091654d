package device.info;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import unnamed.MetricName;

class Timestamp extends CollectedValue<String> {
    /**
     * Shared by all instances. Each constructor sets the zone to UTC so that the literal 'Z' in
     * the pattern holds.
     */
    private static final DateFormat FORMATTER = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);

    Timestamp() {
        super(MetricName.TIMESTAMP);
        FORMATTER.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    protected String collect() {
        return FORMATTER.format(new Date());
    }
}
