/*
 * Dagger factory for the OkHttpClient.Builder used by the API service; TipTopPayNetModule creates
 * it from an HTTP logging interceptor.
 */
package inc.tiptoppay.sdk.dagger2;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
public final class TipTopPayNetModule_ProvideOkHttpClientBuilderFactory implements Factory<OkHttpClient.Builder> {
  private final TipTopPayNetModule module;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public TipTopPayNetModule_ProvideOkHttpClientBuilderFactory(TipTopPayNetModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  /**
   * Fetches the logging interceptor first, then calls the module. Each call returns whatever the
   * module produces, since this factory keeps no cache.
   */
  @Override
  public OkHttpClient.Builder get() {
    return provideOkHttpClientBuilder(module, loggingInterceptorProvider.get());
  }

  public static TipTopPayNetModule_ProvideOkHttpClientBuilderFactory create(
      TipTopPayNetModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    return new TipTopPayNetModule_ProvideOkHttpClientBuilderFactory(module, loggingInterceptorProvider);
  }

  /**
   * Throws NullPointerException if the module returns a null builder.
   */
  public static OkHttpClient.Builder provideOkHttpClientBuilder(TipTopPayNetModule instance,
      HttpLoggingInterceptor loggingInterceptor) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClientBuilder(loggingInterceptor));
  }
}
