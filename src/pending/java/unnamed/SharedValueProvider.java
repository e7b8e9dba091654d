/*
 * A Factory whose get builds a fresh SharedValue on every call and passes it through
 * ApiFactory.checkNotNull.
 */
package unnamed;

public final class SharedValueProvider implements Factory {
    public SharedValueProvider(ProviderModule provider) {
    }

    @Override
    public final Object get() {
        return (SharedValue) ApiFactory.checkNotNull(new SharedValue());
    }
}
