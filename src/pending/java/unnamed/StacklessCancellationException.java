/*
 * Singleton CancellationException whose stack trace stays empty, because the fillInStackTrace call
 * made by the Throwable constructor records no frames.
 */
package unnamed;

import java.util.concurrent.CancellationException;

final class StacklessCancellationException extends CancellationException {
    /** Singleton instance. */
    public static final StacklessCancellationException INSTANCE = new StacklessCancellationException();

    private StacklessCancellationException() {}

    /**
     * Clears the trace and returns this, so no frames are captured at construction or on any later
     * call.
     */
    @Override
    public Throwable fillInStackTrace() {
        // Keep the stack trace empty.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
