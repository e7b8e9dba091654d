/*
 * Dagger factory for ApiService. It builds a client from an OkHttpClient and a Gson instance, then
 * creates the API over that client. get() asks both providers for a value on every call and passes
 * the results to provideInstance. Callers that already hold the two instances can call
 * provideInstance directly.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import ru.sytetor.android.network.api.ApiService;

public final class ApiServiceFactory3 implements Factory<ApiService> {
    private final Provider<OkHttpClient> okHttpProvider;
    private final Provider<Gson> gsonProvider;

    public ApiServiceFactory3(Provider<OkHttpClient> provider, Provider<Gson> provider2) {
        this.okHttpProvider = provider;
        this.gsonProvider = provider2;
    }

    public static ApiServiceFactory3 create(Provider<OkHttpClient> provider, Provider<Gson> provider2) {
        return new ApiServiceFactory3(provider, provider2);
    }

    public static ApiService provideInstance(OkHttpClient okHttpClient, Gson gson) {
        return ApiFactory.createApi(ApiClientFactory.createClient(okHttpClient, gson));
    }

    @Override
    public ApiService get() {
        return provideInstance(this.okHttpProvider.get(), this.gsonProvider.get());
    }
}
