/*
 * Lazily created singleton whose get recomputes its string on every call by passing
 * StringModule.provideString() through e95.d.
 */
package unnamed;

public final class ClockProvider implements cz1<String> {
    public static ClockProvider INSTANCE() {
        return InstanceHolder.INSTANCE;
    }

    public static String resolveString() {
        return e95.d(StringModule.provideString());
    }

    @Override
    public String get() {
        return resolveString();
    }

    /**
     * The holder class defers creating the instance until INSTANCE() first runs.
     */
    private static final class InstanceHolder {
        private static final ClockProvider INSTANCE = new ClockProvider();
    }
}
