/*
 * Singleton Listener with no members of its own, shared through INSTANCE.
 */
package unnamed;

public final class NoOpCallbacks implements Listener {
    public static final NoOpCallbacks INSTANCE = new NoOpCallbacks();
}
