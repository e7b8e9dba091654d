/*
 * Process-wide singleton holding an optional listener factory in an AtomicReference; reads fall
 * back to a shared no-op factory while the reference is null.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ProviderHolder {

    private static final ProviderHolder INSTANCE = new ProviderHolder();

    private static final NoOpProvider DEFAULT = new NoOpProvider();

    private final AtomicReference<ListenerFactory> provider = new AtomicReference<>();

    public static ProviderHolder getInstance() {
        return INSTANCE;
    }

    public ListenerFactory getProvider() {
        ListenerFactory current = this.provider.get();
        return current == null ? DEFAULT : current;
    }

    private static class NoOpProvider implements ListenerFactory {
        @Override
        public ListenerFactory.Listener createListener(KeysetHandleBuilder builder, String first, String second) {
            // Ignores its arguments and returns the same shared no-op listener every time.
            return KeysetConverter.NO_OP_LISTENER;
        }
    }
}
