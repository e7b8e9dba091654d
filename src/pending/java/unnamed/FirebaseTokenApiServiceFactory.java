/*
 * Dagger factory that supplies FirebaseTokenApiService. get pulls an OkHttpClient and a Gson from
 * their providers on every call and passes them to provideFirebaseTokenApiService. That method
 * builds a Retrofit instance with ApiClientFactory and turns it into the service with ApiFactory.
 * The static create and provide methods let callers build the factory or the service directly.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import ru.sytetor.android.network.api.FirebaseTokenApiService;

public final class FirebaseTokenApiServiceFactory implements Factory<FirebaseTokenApiService> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public FirebaseTokenApiServiceFactory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public FirebaseTokenApiService get() {
    return provideFirebaseTokenApiService(okHttpClientProvider.get(), gsonProvider.get());
  }

  public static FirebaseTokenApiServiceFactory create(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    return new FirebaseTokenApiServiceFactory(okHttpClientProvider, gsonProvider);
  }

  public static FirebaseTokenApiService provideFirebaseTokenApiService(OkHttpClient okHttpClient,
      Gson gson) {
    return ApiFactory.createService(ApiClientFactory.createRetrofit(okHttpClient, gson));
  }
}
