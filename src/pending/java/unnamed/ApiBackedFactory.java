/*
 * Dagger factory that builds ApiRepository from four injected providers.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.SharedPreferences;

import ru.sytetor.android.network.api.ApiService;

public final class ApiBackedFactory implements Factory<ApiRepository> {
    private final Provider<ApiService> apiServiceProvider;
    private final Provider<AnalyticsTracker> storageProvider;
    private final Provider<SharedPreferences> preferencesProvider;
    private final Provider<DataSource> dataSourceProvider;

    public ApiBackedFactory(Provider<ApiService> apiServiceProvider, Provider<AnalyticsTracker> storageProvider, Provider<SharedPreferences> preferencesProvider, Provider<DataSource> dataSourceProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.storageProvider = storageProvider;
        this.preferencesProvider = preferencesProvider;
        this.dataSourceProvider = dataSourceProvider;
    }

    /**
     * Static alias for the constructor; it stores the providers without resolving any of them.
     */
    public static ApiBackedFactory create(Provider<ApiService> apiServiceProvider, Provider<AnalyticsTracker> storageProvider, Provider<SharedPreferences> preferencesProvider, Provider<DataSource> dataSourceProvider) {
        return new ApiBackedFactory(apiServiceProvider, storageProvider, preferencesProvider, dataSourceProvider);
    }

    /**
     * Lets callers build the repository from already resolved values without providers; get
     * delegates here, so both paths construct it the same way.
     */
    public static ApiRepository newInstance(ApiService apiService, AnalyticsTracker storage, SharedPreferences preferences, DataSource dataSource) {
        return new ApiRepository(apiService, storage, preferences, dataSource);
    }

    /**
     * Each call pulls a value from every provider and constructs a new ApiRepository, so whether
     * dependencies are shared depends on how the providers are scoped.
     */
    public ApiRepository get() {
        return newInstance(apiServiceProvider.get(), storageProvider.get(), preferencesProvider.get(), dataSourceProvider.get());
    }
}
