/*
 * Callback that receives a single long timestamp and is also typed as the interface it extends.
 */
package unnamed;

public interface TimestampListener extends androidx.compose.ui.e.b {
    void onTimestamp(long timestamp);
}
