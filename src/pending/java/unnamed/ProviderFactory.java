/*
 * Factory that builds a fresh SessionInteractor from four injected providers each time get() is
 * called.
 */
package unnamed;

import javax.inject.Provider;
public final class ProviderFactory implements Factory {

    public final AppScopeProvider sessionProvider;

    public final Provider configProvider;

    public final Provider analyticsProvider;

    public final Provider routerProvider;

    public ProviderFactory(AppScopeProvider sessionProvider, Provider configProvider, Provider analyticsProvider, Provider routerProvider) {
        this.sessionProvider = sessionProvider;
        this.configProvider = configProvider;
        this.analyticsProvider = analyticsProvider;
        this.routerProvider = routerProvider;
    }
    /**
     * Nothing is cached: every call asks all four providers in turn and passes session, config,
     * analytics and router to the constructor in that order; a provider yielding another type
     * fails its cast with ClassCastException.
     */
    public final Object get() {
        Settings2 session = (Settings2)sessionProvider.get();
        AmountThresholdParam config = (AmountThresholdParam)configProvider.get();
        EventBus  analytics = (EventBus)analyticsProvider.get();
        Session  router = (Session) routerProvider.get();
        return (Object)(new SessionInteractor(session, config, analytics, router));
    }
}
