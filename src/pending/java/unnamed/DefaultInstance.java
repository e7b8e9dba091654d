/*
 * Provides one eagerly created, shared instance of an ObjectBase subclass.
 */
package unnamed;

public final class DefaultInstance extends ObjectBase {
    public static final DefaultInstance instance = new DefaultInstance();
}
