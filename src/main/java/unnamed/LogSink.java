/*
 * Contract for a log destination that reports a level and accepts tagged, prioritised messages
 * together with a throwable.
 */
package unnamed;

public interface LogSink {
    int getLevel();

    void log(String tag, int priority, String message, Throwable throwable);
}
