package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.Context;

import ru.sytetor.android.network.api.ApiService;

/**
 * Every get() pulls both dependencies from their providers and builds a new HotifModels.
 */
public final class ApiServiceFactory implements Factory<HotifModels> {
    private final Provider<ApiService> apiServiceProvider;
    private final Provider<Context> contextProvider;

    public ApiServiceFactory(Provider<ApiService> apiServiceProvider, Provider<Context> contextProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.contextProvider = contextProvider;
    }

    public static ApiServiceFactory create(Provider<ApiService> apiServiceProvider, Provider<Context> contextProvider) {
        return new ApiServiceFactory(apiServiceProvider, contextProvider);
    }

    /**
     * Builds directly from given dependencies, bypassing the providers.
     */
    public static HotifModels newInstance(ApiService apiService, Context context) {
        return new HotifModels(apiService, context);
    }

    @Override
    public HotifModels get() {
        return newInstance(this.apiServiceProvider.get(), this.contextProvider.get());
    }
}
