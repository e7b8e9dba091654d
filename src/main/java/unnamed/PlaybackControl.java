/*
 * Declares begin, pause and clear operations, a comparison with a previous instance, and four
 * state queries.
 */
package unnamed;

public interface PlaybackControl {

    void begin();
    void pause();
    void clear();
    boolean isEquivalent(PlaybackControl previous);

    boolean isRunning();
    boolean isComplete();
    boolean isFailed();
    boolean isReleased();
}
