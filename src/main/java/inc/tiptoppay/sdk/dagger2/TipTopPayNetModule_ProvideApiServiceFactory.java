/*
 * Dagger factory for TipTopPayApiService. On each get() it pulls an OkHttp client builder, a
 * user-agent interceptor and an authentication interceptor from their providers, and passes all
 * three to TipTopPayNetModule.provideApiService. It keeps no state beyond the module and the
 * providers it was created with, and caches nothing itself.
 */
package inc.tiptoppay.sdk.dagger2;

import inc.tiptoppay.sdk.api.AuthenticationInterceptor;
import inc.tiptoppay.sdk.api.TipTopPayApiService;
import inc.tiptoppay.sdk.api.UserAgentInterceptor;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
public final class TipTopPayNetModule_ProvideApiServiceFactory implements Factory<TipTopPayApiService> {
  private final TipTopPayNetModule module;

  /**
   * This dependency is a builder rather than a finished OkHttpClient; what gets added to it is
   * decided inside the module method.
   */
  private final Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;

  private final Provider<UserAgentInterceptor> userAgentInterceptorProvider;

  private final Provider<AuthenticationInterceptor> authenticationInterceptorProvider;

  public TipTopPayNetModule_ProvideApiServiceFactory(TipTopPayNetModule module,
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider,
      Provider<UserAgentInterceptor> userAgentInterceptorProvider,
      Provider<AuthenticationInterceptor> authenticationInterceptorProvider) {
    this.module = module;
    this.okHttpClientBuilderProvider = okHttpClientBuilderProvider;
    this.userAgentInterceptorProvider = userAgentInterceptorProvider;
    this.authenticationInterceptorProvider = authenticationInterceptorProvider;
  }

  /**
   * Providers are resolved in argument order: client builder, then user agent, then
   * authentication. Under the component's DoubleCheck wrappers each one returns its cached
   * instance. Resolving the client builder for the first time also builds the logging interceptor
   * it depends on.
   */
  @Override
  public TipTopPayApiService get() {
    return provideApiService(module, okHttpClientBuilderProvider.get(), userAgentInterceptorProvider.get(), authenticationInterceptorProvider.get());
  }

  public static TipTopPayNetModule_ProvideApiServiceFactory create(TipTopPayNetModule module,
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider,
      Provider<UserAgentInterceptor> userAgentInterceptorProvider,
      Provider<AuthenticationInterceptor> authenticationInterceptorProvider) {
    return new TipTopPayNetModule_ProvideApiServiceFactory(module, okHttpClientBuilderProvider, userAgentInterceptorProvider, authenticationInterceptorProvider);
  }

  /**
   * Static form that get() delegates to; if the module method returns null,
   * checkNotNullFromProvides throws NullPointerException.
   */
  public static TipTopPayApiService provideApiService(TipTopPayNetModule instance,
      OkHttpClient.Builder okHttpClientBuilder, UserAgentInterceptor userAgentInterceptor,
      AuthenticationInterceptor authenticationInterceptor) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiService(okHttpClientBuilder, userAgentInterceptor, authenticationInterceptor));
  }
}
