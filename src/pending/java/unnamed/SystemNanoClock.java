package unnamed;

/**
 * Implementation of {@link TimeSource} that simply reads {@code System.nanoTime()}.
 */
public final class SystemNanoClock extends TimeSource {
    /**
     * Singleton instance.
     */
    public static final SystemNanoClock INSTANCE = new SystemNanoClock();

    /**
     * Private constructor keeps INSTANCE as the only instance of this class.
     */
    private SystemNanoClock() {}

    @Override
    public long readMillis() {
        return System.nanoTime() / 1000000L;
    }
}
