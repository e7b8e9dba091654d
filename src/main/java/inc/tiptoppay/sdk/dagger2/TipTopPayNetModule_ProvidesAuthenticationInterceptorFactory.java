/*
 * Dagger factory that obtains the AuthenticationInterceptor from
 * TipTopPayNetModule.providesAuthenticationInterceptor; it needs nothing besides the module.
 */
package inc.tiptoppay.sdk.dagger2;

import inc.tiptoppay.sdk.api.AuthenticationInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
public final class TipTopPayNetModule_ProvidesAuthenticationInterceptorFactory implements Factory<AuthenticationInterceptor> {
  private final TipTopPayNetModule module;

  public TipTopPayNetModule_ProvidesAuthenticationInterceptorFactory(TipTopPayNetModule module) {
    this.module = module;
  }

  /**
   * No caching here; the component wraps this factory in DoubleCheck, so the API service receives
   * one shared interceptor.
   */
  @Override
  public AuthenticationInterceptor get() {
    return providesAuthenticationInterceptor(module);
  }

  public static TipTopPayNetModule_ProvidesAuthenticationInterceptorFactory create(
      TipTopPayNetModule module) {
    return new TipTopPayNetModule_ProvidesAuthenticationInterceptorFactory(module);
  }

  /**
   * A null return from the module becomes a NullPointerException.
   */
  public static AuthenticationInterceptor providesAuthenticationInterceptor(
      TipTopPayNetModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesAuthenticationInterceptor());
  }
}
