/*
 * Assembles a SettingsService from four injected providers. Each get() call asks every provider
 * for a value and builds a fresh service, so nothing is cached here.
 */
package unnamed;

public final class DependencyProvider implements DependencyFactory {
    public final ValueProvider clockProvider;
    public final ValueProvider generatorProvider;
    public final ValueProvider scopeProvider;
    public final AppScopeProvider settingsProvider;

    public DependencyProvider(AppScopeProvider appScopeProvider, ValueProvider generatorProvider, ValueProvider scopeProvider, ValueProvider clockProvider) {
        this.settingsProvider = appScopeProvider;
        this.generatorProvider = generatorProvider;
        this.scopeProvider = scopeProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public final Object get() {
        // The provider values are cast in constructor order, so a provider that yields the wrong
        // type throws ClassCastException at this call.
        return new SettingsService((Settings2) this.settingsProvider.get(), (AmountThresholdParam) this.generatorProvider.get(), (EventBus) this.scopeProvider.get(), (Clock) this.clockProvider.get());
    }
}
