/*
 * Callback pair for receiving string messages and a close notification.
 */
package unnamed;

public interface MessageListener {
    void onMessage(String data);

    void onClose();
}
