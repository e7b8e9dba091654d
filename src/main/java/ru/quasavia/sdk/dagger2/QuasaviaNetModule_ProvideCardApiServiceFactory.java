/*
 * Supplies a QuasaviaCardApiService by handing the held module an OkHttpClient.Builder taken from
 * its provider. Both get() and the static provideCardApiService route through
 * module.provideCardApiService. Dagger's checkNotNullFromProvides throws instead of returning
 * null.
 */
package ru.quasavia.sdk.dagger2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ru.quasavia.sdk.api.QuasaviaCardApiService;

public final class QuasaviaNetModule_ProvideCardApiServiceFactory implements Factory<QuasaviaCardApiService> {
  private final QuasaviaNetModule module;

  private final Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;

  public QuasaviaNetModule_ProvideCardApiServiceFactory(QuasaviaNetModule module,
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider) {
    this.module = module;
    this.okHttpClientBuilderProvider = okHttpClientBuilderProvider;
  }

  @Override
  public QuasaviaCardApiService get() {
    // The builder provider and the module are asked again on every call, so each get() yields a
    // service from a new module call. Whether the builder is shared across calls depends on how
    // that provider is bound.
    return provideCardApiService(module, okHttpClientBuilderProvider.get());
  }

  public static QuasaviaNetModule_ProvideCardApiServiceFactory create(
      QuasaviaNetModule module,
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider) {
    return new QuasaviaNetModule_ProvideCardApiServiceFactory(module, okHttpClientBuilderProvider);
  }

  public static QuasaviaCardApiService provideCardApiService(QuasaviaNetModule module,
      OkHttpClient.Builder okHttpClientBuilder) {
    return Preconditions.checkNotNullFromProvides(module.provideCardApiService(okHttpClientBuilder));
  }
}
