/*
 * Supplies LocationPushManager instances for dependency injection: create wraps the two providers
 * in a factory, get resolves them at call time and passes them to newInstance, and newInstance is
 * the only place here that calls the constructor.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.Context;

import ru.sytetor.android.network.api.ApiService;

/**
 * Every get() pulls both dependencies from their providers and builds a new LocationPushManager.
 */
public final class LocationPushManagerFactory implements Factory<LocationPushManager> {
    private final Provider<ApiService> apiServiceProvider;
    private final Provider<Context> contextProvider;

    public LocationPushManagerFactory(Provider<ApiService> apiServiceProvider, Provider<Context> contextProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * Static equivalent of the constructor; the providers stay unresolved until get is called.
     */
    public static LocationPushManagerFactory create(Provider<ApiService> apiServiceProvider, Provider<Context> contextProvider) {
        return new LocationPushManagerFactory(apiServiceProvider, contextProvider);
    }

    /**
     * Builds directly from given dependencies, bypassing the providers.
     */
    public static LocationPushManager newInstance(ApiService apiService, Context context) {
        return new LocationPushManager(apiService, context);
    }

    @Override
    public LocationPushManager get() {
        // The api provider is asked first, then the context provider; whatever each returns is
        // passed on as is.
        return newInstance(this.apiServiceProvider.get(), this.contextProvider.get());
    }
}
