/*
 * Callback that receives one ClickstreamEvent through onResult.
 */
package unnamed;

public interface ResultCallback {
    void onResult(ClickstreamEvent event);
}
