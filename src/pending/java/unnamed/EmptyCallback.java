/*
 * Implements Callbacks.Callback without overriding anything, so it adds no behavior.
 */
package unnamed;

public final class EmptyCallback implements Callbacks.Callback {
}
