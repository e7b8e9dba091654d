/*
 * Holds a two-second time span computed once when the class loads and returned by getTimeout.
 */
package unnamed;

public final class TimeoutConstants {
    private static final long timeout;

    static {
        TimeSpan.Companion companion = TimeSpan.Companion;
        timeout = TimeSpans.toTimeSpan(2, TimeSpanUnit.SECONDS);
    }

    public static final long getTimeout() {
        return timeout;
    }
}
