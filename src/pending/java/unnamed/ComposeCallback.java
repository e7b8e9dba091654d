/*
 * Receives ComposeEvent notifications through its single method, onComposeEvent.
 */
package unnamed;

public interface ComposeCallback extends androidx.compose.ui.e.b {
    void onComposeEvent(ComposeEvent event);
}
