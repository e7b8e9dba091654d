/*
 * An enum with one constant, INSTANCE, giving a single shared value.
 */
package unnamed;

public enum Singleton {
    INSTANCE
}
