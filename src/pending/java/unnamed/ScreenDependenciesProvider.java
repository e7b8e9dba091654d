/*
 * Dagger-style factory that takes one value from each of its five sources and passes them, in
 * constructor order, to ScreenDependencies.
 */
package unnamed;

import javax.inject.Provider;
/**
 * Creates a new {@link ScreenDependencies} from its providers on each call.
 */
public final class ScreenDependenciesProvider implements Factory {
    public final AppScopeProvider repository;

    public final Provider<AmountThresholdParam> analytics;

    public final ApiModule resources;

    public final Provider<EventBus> router;

    public final Provider<Clock> navigator;

    public ScreenDependenciesProvider(AppScopeProvider repository,
            Provider<AmountThresholdParam> analytics, ApiModule resources,
            Provider<EventBus> router, Provider<Clock> navigator) {
        this.repository = repository;
        this.analytics = analytics;
        this.resources = resources;
        this.router = router;
        this.navigator = navigator;
    }

    @Override
    public final Object get() {
        // get() runs on every source at each call, so whether results share values depends on how
        // each source is scoped.
        return new ScreenDependencies(repository.get(), analytics.get(), resources.get(), router.get(), navigator.get());
    }
}
