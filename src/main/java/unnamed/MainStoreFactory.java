/*
 * Dagger factory that builds a MainStore from the SharedPreferences its provider supplies.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.SharedPreferences;

public final class MainStoreFactory implements Factory<MainStore> {
    private final Provider<SharedPreferences> preferencesProvider;

    public MainStoreFactory(Provider<SharedPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    public static MainStoreFactory create(Provider<SharedPreferences> preferencesProvider) {
        return new MainStoreFactory(preferencesProvider);
    }

    public static MainStore newInstance(SharedPreferences preferences) {
        return new MainStore(preferences);
    }

    @Override
    public MainStore get() {
        // Asks the provider on every call, so each get returns a new store; newInstance builds one
        // directly from preferences the caller already holds.
        return newInstance(this.preferencesProvider.get());
    }
}
