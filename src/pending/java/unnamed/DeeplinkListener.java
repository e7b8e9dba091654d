/*
 * Callback pair receiving a DeeplinkEvent when it starts and when it stops.
 */
package unnamed;

public interface DeeplinkListener {
    void handleStart(DeeplinkEvent event);
    void handleStop(DeeplinkEvent event);
}
