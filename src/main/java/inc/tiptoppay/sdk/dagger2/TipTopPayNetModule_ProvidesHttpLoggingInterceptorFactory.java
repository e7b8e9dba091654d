/*
 * Dagger factory that obtains the HttpLoggingInterceptor from TipTopPayNetModule and needs no
 * other dependency.
 */
package inc.tiptoppay.sdk.dagger2;

import okhttp3.logging.HttpLoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
public final class TipTopPayNetModule_ProvidesHttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final TipTopPayNetModule module;

  public TipTopPayNetModule_ProvidesHttpLoggingInterceptorFactory(TipTopPayNetModule module) {
    this.module = module;
  }

  /**
   * This interceptor is the root of the provider chain, because the client builder factory depends
   * on it. It is cached only through the component's DoubleCheck wrapper.
   */
  @Override
  public HttpLoggingInterceptor get() {
    return providesHttpLoggingInterceptor(module);
  }

  public static TipTopPayNetModule_ProvidesHttpLoggingInterceptorFactory create(
      TipTopPayNetModule module) {
    return new TipTopPayNetModule_ProvidesHttpLoggingInterceptorFactory(module);
  }

  /**
   * Throws NullPointerException when the module returns null.
   */
  public static HttpLoggingInterceptor providesHttpLoggingInterceptor(TipTopPayNetModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesHttpLoggingInterceptor());
  }
}
