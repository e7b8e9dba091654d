/*
 * Dagger-style factory for the Repository. get() reads its four providers in constructor order:
 * context, settings store, cache store, then scheduler. It passes them to provideInstance, which
 * calls StorageModule.provideStorage and runs the result through
 * ProvisionChecks.checkNotNullFromProvides. This factory keeps no instance, so every get() calls
 * the module again.
 */
package unnamed;

import javax.inject.Provider;
import android.content.Context;

public final class ContextServiceFactory2 implements Factory2<Repository> {
    private final Provider<Context> contextProvider;
    private final Provider<SettingsStore> prefsProvider;
    private final Provider<CacheStore> configProvider;
    private final Provider<Scheduler4> loggerProvider;

    public ContextServiceFactory2(Provider<Context> provider, Provider<SettingsStore> provider2, Provider<CacheStore> provider3, Provider<Scheduler4> provider4) {
        this.contextProvider = provider;
        this.prefsProvider = provider2;
        this.configProvider = provider3;
        this.loggerProvider = provider4;
    }

    public static ContextServiceFactory2 create(Provider<Context> provider, Provider<SettingsStore> provider2, Provider<CacheStore> provider3, Provider<Scheduler4> provider4) {
        return new ContextServiceFactory2(provider, provider2, provider3, provider4);
    }

    public static Repository provideInstance(Context context, SettingsStore sharedPrefsManager, CacheStore configurationManager, Scheduler4 logQueueManager) {
        // The argument order must match provideStorage's parameters: context, settings store,
        // cache store, scheduler.
        return ProvisionChecks.checkNotNullFromProvides(StorageModule.provideStorage(context, sharedPrefsManager, configurationManager, logQueueManager));
    }

    @Override
    public Repository get() {
        return provideInstance(this.contextProvider.get(), this.prefsProvider.get(), this.configProvider.get(), this.loggerProvider.get());
    }
}
