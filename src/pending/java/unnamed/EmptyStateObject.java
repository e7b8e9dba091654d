/*
 * Singleton BaseState with no members of its own, shared through INSTANCE.
 */
package unnamed;

public final class EmptyStateObject extends BaseState {
    public static final EmptyStateObject INSTANCE = new EmptyStateObject();
}
