/*
 * Callback whose default onResult ignores the ActionTarget it receives.
 */
package unnamed;

public interface ResultCallback3 {
    default void onResult(ActionTarget actionTarget) {
    }
}
