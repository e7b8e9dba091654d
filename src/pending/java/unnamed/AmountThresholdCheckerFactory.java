/*
 * Dagger Factory that builds a new AmountThresholdChecker on every get call from five injected
 * sources, casting each source's result to the matching constructor parameter type.
 */
package unnamed;

import dagger.internal.Factory;

public final class AmountThresholdCheckerFactory implements Factory {
    public final AppScopeProvider sessionProvider;
    public final ValueProvider configProvider;
    public final ApiModule repositoryProvider;
    public final ValueProvider dataProvider;
    public final ValueProvider settingsProvider;

    public AmountThresholdCheckerFactory(AppScopeProvider sessionProvider, ValueProvider configProvider, ApiModule repositoryProvider, ValueProvider dataProvider, ValueProvider settingsProvider) {
        this.sessionProvider = sessionProvider;
        this.configProvider = configProvider;
        this.repositoryProvider = repositoryProvider;
        this.dataProvider = dataProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final Object get() {
        // The order is Settings2 from sessionProvider, AmountThresholdParam from configProvider,
        // Network2 from repositoryProvider, EventBus from dataProvider and Clock from
        // settingsProvider; a mismatched binding fails with ClassCastException here.
        return new AmountThresholdChecker((Settings2) this.sessionProvider.get(), (AmountThresholdParam) this.configProvider.get(), (Network2) this.repositoryProvider.get(), (EventBus) this.dataProvider.get(), (Clock) this.settingsProvider.get());
    }
}
