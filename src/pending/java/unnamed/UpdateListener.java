/*
 * Callback interface with one method that receives an UpdateEvent.
 */
package unnamed;

public interface UpdateListener {
    void onUpdate(UpdateEvent event);
}
