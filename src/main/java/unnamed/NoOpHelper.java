package unnamed;

public final class NoOpHelper {
    /**
     * Deliberately empty, so calling it has no effect at all.
     */
    public static void doNothing() {
        // Intentionally does nothing
    }
}
