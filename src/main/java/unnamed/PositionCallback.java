package unnamed;

/**
 * Callback to be informed of a position change.
 */
public interface PositionCallback {
    /**
     * Callback indicating the current position.
     *
     * @param selectedPos The selected position
     */
    void onPositionChanged(int selectedPos);
}
