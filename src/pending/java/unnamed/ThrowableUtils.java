/*
 * Static helpers that forward adding suppressed exceptions and stack-trace rendering to the base
 * class.
 */
package unnamed;

public final class ThrowableUtils extends BaseThrowableUtils {
    public static void addSuppressed(Throwable suppressing, Throwable suppressed) {
        BaseThrowableUtils.addSuppressed(suppressing, suppressed);
    }

    public static String stackTraceToString(Throwable throwable) {
        return BaseThrowableUtils.stackTraceToString(throwable);
    }
}
