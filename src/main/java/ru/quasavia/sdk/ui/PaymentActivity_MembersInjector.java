/*
 * Injects the QuasaviaApi into a PaymentActivity: injectMembers takes one value from the provider
 * per call and passes it to injectApi, which writes the activity's api field directly, so that
 * field must stay reachable from this package.
 */
package ru.quasavia.sdk.ui;

import ru.quasavia.sdk.api.QuasaviaApi;

import dagger.MembersInjector;
import javax.inject.Provider;
public final class PaymentActivity_MembersInjector implements MembersInjector<PaymentActivity> {
  private final Provider<QuasaviaApi> apiProvider;

  @Override
  public void injectMembers(PaymentActivity instance) {
    injectApi(instance, apiProvider.get());
  }

  public PaymentActivity_MembersInjector(Provider<QuasaviaApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<PaymentActivity> create(
      Provider<QuasaviaApi> apiProvider) {
    return new PaymentActivity_MembersInjector(apiProvider);
  }

  public static void injectApi(PaymentActivity instance, QuasaviaApi api) {
    instance.api = api;
  }
}
