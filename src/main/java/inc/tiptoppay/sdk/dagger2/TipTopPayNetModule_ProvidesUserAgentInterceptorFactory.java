/*
 * Dagger factory that obtains the UserAgentInterceptor from TipTopPayNetModule and needs nothing
 * besides the module.
 */
package inc.tiptoppay.sdk.dagger2;

import inc.tiptoppay.sdk.api.UserAgentInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
public final class TipTopPayNetModule_ProvidesUserAgentInterceptorFactory implements Factory<UserAgentInterceptor> {
  private final TipTopPayNetModule module;

  public TipTopPayNetModule_ProvidesUserAgentInterceptorFactory(TipTopPayNetModule module) {
    this.module = module;
  }

  /**
   * Calls the module on every get(); the component's DoubleCheck wrapper makes the API service
   * reuse one instance.
   */
  @Override
  public UserAgentInterceptor get() {
    return providesUserAgentInterceptor(module);
  }

  public static TipTopPayNetModule_ProvidesUserAgentInterceptorFactory create(
      TipTopPayNetModule module) {
    return new TipTopPayNetModule_ProvidesUserAgentInterceptorFactory(module);
  }

  /**
   * A null return from the module becomes a NullPointerException.
   */
  public static UserAgentInterceptor providesUserAgentInterceptor(TipTopPayNetModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesUserAgentInterceptor());
  }
}
