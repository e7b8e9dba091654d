/*
 * A factory whose get builds a new Services on every call from eight sources. It calls each
 * source's get and casts the result to the type Services expects at that position.
 */
package unnamed;

import javax.inject.Provider;
public final class DependencyFactory implements Factory {
    /**
     * configProvider and clientProvider are module types rather than Provider, but they are read
     * through get in the same way.
     */
    public final AppScopeProvider configProvider;
    public final Provider repositoryProvider;
    public final ApiModule clientProvider;
    public final Provider storageProvider;
    public final Provider analyticsProvider;
    public final Provider networkProvider;
    public final Provider sessionProvider;
    public final Provider settingsProvider;

    public DependencyFactory(AppScopeProvider appScopeProvider, Provider repositoryProvider, ApiModule clientProvider, Provider storageProvider, Provider analyticsProvider, Provider networkProvider, Provider sessionProvider, Provider settingsProvider) {
        this.configProvider = appScopeProvider;
        this.repositoryProvider = repositoryProvider;
        this.clientProvider = clientProvider;
        this.storageProvider = storageProvider;
        this.analyticsProvider = analyticsProvider;
        this.networkProvider = networkProvider;
        this.sessionProvider = sessionProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final Object get() {
        // The casts, not the field names, show what each source must yield; storageProvider, for
        // example, must yield an EventBus. A source that returns another type fails here with
        // ClassCastException.
        return new Services(
                (Settings2) this.configProvider.get(), (AmountThresholdParam) this.repositoryProvider.get(),
                (Network2) this.clientProvider.get(), (EventBus) this.storageProvider.get(),
                (Clock) this.analyticsProvider.get(), (Crypto) this.networkProvider.get(),
                (Session) this.sessionProvider.get(), (FeatureFlags) this.settingsProvider.get());
    }
}
