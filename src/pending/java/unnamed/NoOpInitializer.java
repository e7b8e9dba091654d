/*
 * Initializer whose run method does nothing, so calling it has no effect.
 */
package unnamed;

public final class NoOpInitializer {
    public static void run() {}
}
