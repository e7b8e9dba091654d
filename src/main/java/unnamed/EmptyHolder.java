/*
 * Single shared ItemsProvider instance with no members of its own.
 */
package unnamed;

public final class EmptyHolder extends ItemsProvider {
    public static final EmptyHolder INSTANCE = new EmptyHolder();
}
