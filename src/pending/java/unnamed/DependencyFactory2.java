/*
 * Produces a NetworkConfig from the Scheduler4 its provider returns, via
 * NetworkConfigModule.provideConfig. The static methods offer the same step to callers holding a
 * provider or a ready Scheduler4.
 */
package unnamed;

import dagger.internal.Preconditions;
import javax.inject.Provider;
public final class DependencyFactory2 implements Factory2<NetworkConfig> {
    private final Provider<Scheduler4> contextProvider;

    public DependencyFactory2(Provider<Scheduler4> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public NetworkConfig get() {
        // Nothing is cached, so each call asks the provider again.
        return provideFromContext(contextProvider.get());
    }

    public static DependencyFactory2 create(Provider<Scheduler4> contextProvider) {
        return new DependencyFactory2(contextProvider);
    }

    /**
     * checkNotNull rejects a null config from NetworkConfigModule, so get() never yields null.
     */
    public static NetworkConfig provideFromContext(Scheduler4 context) {
        return Preconditions.checkNotNull(NetworkConfigModule.provideConfig(context));
    }
}
