/*
 * Factory that, on each get, pulls settings, an amount threshold and an event bus from its three
 * providers and builds a new SessionCacheController from them. A provider returning another type
 * fails the cast with ClassCastException.
 */
package unnamed;

public final class ServiceFactory3 implements Factory {
    public final AppScopeProvider mainProvider;

    public final Provider2 dataProvider;

    public final Provider2 reducerProvider;

    public ServiceFactory3(AppScopeProvider mainProvider, Provider2 dataProvider, Provider2 reducerProvider) {
        this.mainProvider = mainProvider;
        this.dataProvider = dataProvider;
        this.reducerProvider = reducerProvider;
    }

    @Override
    public final Object get() {
        Settings2 settings = (Settings2) mainProvider.get();
        AmountThresholdParam threshold = (AmountThresholdParam) this.dataProvider.get();
        EventBus reducer = (EventBus) reducerProvider.get();
        return new SessionCacheController(settings, threshold, reducer);
    }
}
