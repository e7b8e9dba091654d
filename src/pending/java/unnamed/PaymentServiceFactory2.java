/*
 * Dagger factory for PaymentServiceApi. get() takes an OkHttpClient and a Gson from their
 * providers and passes them to provideService. provideService builds a service with
 * ApiClientFactory.createService and wraps it with ApiFactory.createApi. The class holds no built
 * instance, so any reuse must come from the providers or the called factories.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import ru.sytetor.android.payments.PaymentServiceApi;

public final class PaymentServiceFactory2 implements Factory<PaymentServiceApi> {
    private final Provider<OkHttpClient> clientProvider;

    private final Provider<Gson> gsonProvider;

    public PaymentServiceFactory2(Provider<OkHttpClient> clientProvider,
                                  Provider<Gson> gsonProvider) {

        this.clientProvider = clientProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public PaymentServiceApi get() {
        return provideService(clientProvider.get(),
            gsonProvider.get());
    }

    public static PaymentServiceFactory2 create(Provider<OkHttpClient> clientProvider,
                                                Provider<Gson> gsonProvider) {

        return new PaymentServiceFactory2(clientProvider, gsonProvider);
    }

    /**
     * Static, so the same build step can run without a factory instance, taking already-resolved
     * client and Gson values.
     */
    public static PaymentServiceApi provideService(OkHttpClient client, Gson gson) {
        return ApiFactory.createApi(ApiClientFactory.createService(client, gson));
    }
}
