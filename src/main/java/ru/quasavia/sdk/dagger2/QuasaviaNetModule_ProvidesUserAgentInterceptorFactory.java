/*
 * Supplies a UserAgentInterceptor to the injection graph by delegating to the QuasaviaNetModule it
 * holds; get() and the static providesUserAgentInterceptor share one path, so each call asks the
 * module again and nothing is cached here.
 */
package ru.quasavia.sdk.dagger2;

import ru.quasavia.sdk.api.UserAgentInterceptor;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class QuasaviaNetModule_ProvidesUserAgentInterceptorFactory implements Factory<UserAgentInterceptor> {
  private final QuasaviaNetModule module;

  @Override
  public UserAgentInterceptor get() {
    return providesUserAgentInterceptor(module);
  }

  public QuasaviaNetModule_ProvidesUserAgentInterceptorFactory(QuasaviaNetModule module) {
    this.module = module;
  }

  public static QuasaviaNetModule_ProvidesUserAgentInterceptorFactory create(
      QuasaviaNetModule module) {
    return new QuasaviaNetModule_ProvidesUserAgentInterceptorFactory(module);
  }

  public static UserAgentInterceptor providesUserAgentInterceptor(QuasaviaNetModule module) {
    // A null from the module's method ends in a NullPointerException here rather than reaching a
    // dependent.
    return Preconditions.checkNotNullFromProvides(module.providesUserAgentInterceptor());
  }
}
