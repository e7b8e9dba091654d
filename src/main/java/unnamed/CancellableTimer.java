/*
 * Timer contract: setDelay takes a delay in milliseconds, and cancel stops the timer.
 */
package unnamed;

public interface CancellableTimer {
    void setDelay(long delayMillis);

    void cancel();
}
